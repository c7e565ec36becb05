/*
 * Constants for URL paths; LOGIN holds the login path.
 */
package com.evtevia.eos.define

object URLPattern {
    const val LOGIN = "/idp/login"
}
