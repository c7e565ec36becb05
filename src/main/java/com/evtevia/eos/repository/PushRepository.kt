/*
 * Holds a context and push DAO; declares no other members.
 */
package com.evtevia.eos.repository

import android.content.Context

import com.evtevia.eos.db.dao.PushDAO

class PushRepository (var context: Context, var pushDAO: PushDAO) {

}
