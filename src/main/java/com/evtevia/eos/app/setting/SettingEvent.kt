/*
 * One-shot settings events; ClickCorporate is a class, so each emission is new.
 */
package com.evtevia.eos.app.setting

sealed class SettingEvent {
    class ClickCorporate: SettingEvent()
}
