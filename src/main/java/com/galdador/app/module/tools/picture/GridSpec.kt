/*
 * Describes a grid by column count, an optional row count and a label; the one-argument
 * constructor leaves rows null.
 */
package com.galdador.app.module.tools.picture

data class GridSpec(val columns: Int, val rows: Int?, val description: String) : ModuleBase() {
    constructor(i: Int) : this(i, null as Int?, "${i}列")

    override fun toString(): String = "Grid(columns=$columns, rows=$rows, description=$description)"
}
