/*
 * Map of search filters keyed by capitalized field names, where each setter also writes its value
 * into the map. There is no init block, so the map stays empty until a setter runs.
 */
package com.evtevia.eos.api.parameter

class SearchParams: HashMap<String, String>() {
	var id: String = ""
		set(value) {
			put("Id", value)
			field = value
		}
	var currentState = ""
		set(value) {
			put("CurrentState", value)
			field = value
		}
	var createdDate = ""
		set(value) {
			put("CreatedDate", value)
			field = value
		}
	var name = ""
		set(value) {
			put("Name", value)
			field = value
		}
	var orderUpper = ""
		set(value) {
			put("OrderUpper", value)
			field = value
		}
	var orderLower = ""
		set(value) {
			put("OrderLower", value)
			field = value
		}
	var patientName = ""
		set(value) {
			put("PatientName", value)
			field = value
		}
	var type = ""
		set(value) {
			put("Type", value)
			field = value
		}

	/**
	 * Puts the same term under all eight keys.
	 */
	fun search(search: String) {
		id = search
		currentState = search
		createdDate = search
		name = search
		type = search
		orderUpper = search
		orderLower = search
		patientName = search
	}

	/**
	 * The keys stay in the map with empty values rather than being removed.
	 */
	fun searchAll(){
		id = ""
		currentState = ""
		createdDate = ""
		name = ""
		type = ""
		orderUpper = ""
		orderLower = ""
		patientName = ""
	}

	/**
	 * Checks the fields, not the map, so it is true both for a new instance and after searchAll.
	 */
	fun isSearchAll(): Boolean{
		return id.isEmpty() &&
				currentState.isEmpty() &&
				createdDate.isEmpty() &&
				name.isEmpty() &&
				type.isEmpty() &&
				orderLower.isEmpty() &&
				orderUpper.isEmpty() &&
				patientName.isEmpty()
	}
}
