/*
 * Empty class with no members, state or behavior.
 */
package com.evtevia.eos.define

class AppConfig
