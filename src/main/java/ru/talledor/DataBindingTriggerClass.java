/*
 * Declares an empty public class with no fields or methods, with unused warnings suppressed.
 */
package ru.talledor;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
