/*
 * Holds the session replay settings read from a server configuration in one immutable data class.
 * The companion factory takes the server id and beacon size from the top-level configuration. It
 * takes every other value from the nested replay configuration and wraps the raw self-monitoring
 * value in SelfMonitoringFlags.
 */
package com.dynatrace.android.sessionreplay.core.configuration

import com.dynatrace.android.agent.conf.ServerConfiguration
import com.dynatrace.android.sessionreplay.core.manager.model.SelfMonitoringFlags

data class ReplayServerConfig(
    val serverId: Int,
    val retentionTimeInMinutes: Int,
    val maxBeaconSizeKb: Int,
    val dataProtocolVersion: Int,
    val selfMonitoring: SelfMonitoringFlags,
    val pixelCopyEnabled: Boolean,
    val colorMaskingEnabled: Boolean,
    val composeEnabled: Boolean
) {
    companion object {
        fun fromServerConfiguration(serverConfiguration: ServerConfiguration): ReplayServerConfig {
            val replayConfiguration = serverConfiguration.replayConfiguration
            // Arguments are positional, so they must keep the constructor's order: protocolVersion
            // fills dataProtocolVersion. Swapping two Int or two Boolean arguments would still
            // compile.
            return ReplayServerConfig(
                serverConfiguration.serverId,
                replayConfiguration.retentionTimeInMinutes,
                serverConfiguration.maxBeaconSizeKb,
                replayConfiguration.protocolVersion,
                SelfMonitoringFlags(replayConfiguration.selfMonitoring),
                replayConfiguration.isPixelCopyEnabled,
                replayConfiguration.isColorMaskingEnabled,
                replayConfiguration.isComposeEnabled
            )
        }
    }
}
