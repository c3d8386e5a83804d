/*
 * Open, mutable holder for two nullable Ints and a nullable T.
 */
package app.widget

open class TripleHolder<T>(var first: Int?, var second: Int?, var third: T?)
