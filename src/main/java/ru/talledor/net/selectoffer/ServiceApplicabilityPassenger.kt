/*
 * Subclass of BaseIdNameModel that adds no members of its own.
 */
package ru.talledor.net.selectoffer

import ru.talledor.models.BaseIdNameModel

class ServiceApplicabilityPassenger : BaseIdNameModel()
