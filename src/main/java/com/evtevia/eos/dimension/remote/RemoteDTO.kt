/*
 * Holds the combined remote configuration that fetchConfigSingle emits, with every part nullable.
 */
package com.evtevia.eos.dimension.remote

import com.evtevia.eos.db.entity.LnbConfigEntity

class RemoteDTO {
    var remoteAgentDTO: RemoteAgentDTO? = null
    var remoteCorporateUrlList: List<CorporateDTO>? = null
    var remoteAlertDTO: RemoteAlertDTO? = null
    var lnbConfigEntity: ArrayList<LnbConfigEntity>? = null
}
