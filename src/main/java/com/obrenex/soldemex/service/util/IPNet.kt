/*
 * Holds an IP address string with its prefix length, as in CIDR notation.
 */
package com.obrenex.soldemex.service.util

data class IPNet(val ip: String, val prefix: Int)
