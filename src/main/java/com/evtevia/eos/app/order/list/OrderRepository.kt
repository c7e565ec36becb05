/*
 * Supplies purchase order and member data as RxJava Singles. Real data comes from the endpoint
 * service, and the mock path builds a list locally.
 */
package com.evtevia.eos.app.order.list

import android.content.Context
import com.evtevia.eos.api.dto.PurchaseOrderDTO
import com.evtevia.eos.api.dto.member.MemberDTO
import com.evtevia.eos.api.parameter.PageParams
import com.evtevia.eos.api.parameter.SearchParams
import com.evtevia.eos.api.retrofit.EndpointAPIService
import com.evtevia.eos.util.MockFactoryNative
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class OrderRepository(val context: Context, val endpointService: EndpointAPIService) {

    fun initOrderList(pageParams: PageParams, searchParams: SearchParams) : Single<Response<List<PurchaseOrderDTO>>> {
        return endpointService.getPurchaseOrders(pageParams = pageParams, searchParams = searchParams)
    }

    /**
     * The create block runs on whatever thread subscribes, so the sleep blocks that thread. Any
     * exception from the mock factory reaches subscribers through onError.
     */
    fun initOrderListMock() : Single<List<PurchaseOrderDTO>> {
        return Single.create(SingleOnSubscribe<List<PurchaseOrderDTO>> { emitter ->
            try {
                // Simulated loading delay before emitting mock data
                Thread.sleep(1500)
                emitter.onSuccess(MockFactoryNative(context).mockPurchaseOrderList())
            } catch (e: Exception) {
                emitter.onError(e)
            }
        })
    }

    fun echoMember() : Single<MemberDTO> {
        // The request subscribes on the io scheduler and delivers its result or error on the
        // Android main thread.
        return endpointService.getMemberByUsername("demouser1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
}
