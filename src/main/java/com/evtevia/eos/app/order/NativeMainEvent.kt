/*
 * Defines the one-off events that the order view model sends to NativeMainActivity. Some carry
 * data, such as the user state for the first screen or the login flag. The two PDF events fall
 * into the activity's empty else branch.
 */
package com.evtevia.eos.app.order

import com.evtevia.eos.api.dto.PurchaseOrderDTO
import com.evtevia.eos.api.vm.UserStateVM
import com.evtevia.eos.app.pdf.dto.PdfEditorVM

sealed class NativeMainEvent {
    class InitNavigate(val userStateVM: UserStateVM) : NativeMainEvent()
    class GnbNotificationAccessible(val isLoggedIn: Boolean) : NativeMainEvent()
    class Logout : NativeMainEvent()
    class LockDrawer : NativeMainEvent()
    class UnLockDrawer : NativeMainEvent()
    class ToggleDrawer : NativeMainEvent()
    class OpenPDFExternal(val pdfUrl: String, val authorization: String = "") : NativeMainEvent()
    class OpenPDFOfSurgicalGuide(val purchaseOrderDTO: PurchaseOrderDTO, val pdfEditorVM: PdfEditorVM) : NativeMainEvent()
}
