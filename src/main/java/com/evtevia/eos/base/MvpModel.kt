/*
 * Empty marker interface with no members for MVP model types.
 */
package com.evtevia.eos.base

interface MvpModel {

}
