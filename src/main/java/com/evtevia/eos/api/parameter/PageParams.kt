/*
 * Query-parameter map for paged requests. Each property setter also writes its value into the map
 * under its key, so the entries follow the fields.
 */
package com.evtevia.eos.api.parameter

class PageParams: HashMap<String, String>() {
	var take: Int = 10
		set(value) {
			put(KEY_TAKE, value.toString())
			field = value
		}
	var skip: Int = 0
		set(value) {
			put(KEY_SKIP, value.toString())
			field = value
		}
	var page: Int = 1
		set(value) {
			put(KEY_PAGE, value.toString())
			field = value
		}
	var pageSize: Int = 10
		set(value) {
			put(KEY_SIZE, value.toString())
			field = value
		}

	private val KEY_TAKE: String = "take"
	private val KEY_SKIP: String = "skip"
	private val KEY_PAGE: String = "page"
	private val KEY_SIZE: String = "size"

	/**
	 * Initial values don't go through the setters, so the defaults are put here. This must come
	 * after the key declarations, which are set in declaration order.
	 */
	init {
		put(KEY_TAKE, take.toString())
		put(KEY_SKIP, skip.toString())
		put(KEY_PAGE, page.toString())
		put(KEY_SIZE, pageSize.toString())
	}

	/**
	 * With take 10, skip 0 and page 1, this gives skip 10 and page 2.
	 */
	fun nextPage() {
		skip += take
		page += 1
	}
}
