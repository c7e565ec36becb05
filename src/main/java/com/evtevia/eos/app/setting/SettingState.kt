/*
 * Settings screen states; Init is the only one, and ActSetting ignores it.
 */
package com.evtevia.eos.app.setting

sealed class SettingState {
    object Init: SettingState()
}
