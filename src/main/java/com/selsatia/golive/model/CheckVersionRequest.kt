/*
 * Carries one version string for a version check.
 */
package com.selsatia.golive.model

class CheckVersionRequest(val version: String)
