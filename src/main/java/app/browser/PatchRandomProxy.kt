/*
 * Picks one proxy of the group uniformly at random and selects it in the GLOBAL selector; an empty
 * group throws, because nextInt(0) is illegal.
 */
package app.browser

import com.obrenex.soldemex.core.model.ProxyGroup
import com.obrenex.soldemex.service.remote.IClashManager
import java.util.Random

suspend fun patchRandomProxy(service: IClashManager, group: ProxyGroup)=
    service.patchSelector("GLOBAL", group.proxies[Random().nextInt(group.proxies.size)].name)
