/*
 * Keeps one "sort" entry as "field,dir", which is "id,desc" by default.
 */
package com.evtevia.eos.api.parameter

class SortParams: HashMap<String, String>() {
	var field = "id"
		set(value){
			put(KEY_SORT, "$value,$dir")
			field = value
		}

	var dir = "desc"
		set(value){
			// A bare field here would mean dir's backing field.
			put(KEY_SORT, "${this.field},$value")
			field = value
		}

	private val KEY_SORT: String = "sort"

	init {
		put(KEY_SORT, "$field,$dir")
	}
}
