/*
 * Describes a channel by id, with an optional name and logo image URL.
 */
package com.selsatia.golive.data.model

class NonEntitledChannelResponse(val id: String, val name: String?, val logoImageUrl: String?)
