/*
 * Immutable pair of a policy owner's name and its link.
 */
package ru.talledor.ui.adapter

data class InsurancePolicy(val policyOwner: String, val policyLink: String)
