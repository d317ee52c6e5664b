/*
 * One callback that asks for a switch to the login screen.
 */
package com.selsatia.golive.listener

interface TransferToLoginScreenListener {
    fun transferToLoginScreen()
}
