package io.norvaza.core.utils

import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.ServiceInfo

/**
 * One step of a login: it handles the request itself or hands it on to the next step.
 */
interface LoginHandler {
    suspend fun handle(request: LoginRequest): StatefulData<ServiceInfo>
}
