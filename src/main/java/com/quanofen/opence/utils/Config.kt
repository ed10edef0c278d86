package com.quanofen.opence.utils

/**
 * The portal's address and the app's key to it. The system property "opence.portal" points the
 * app at another address (the portal stand-in of stubs/ on this machine, in runs and tests).
 */
class Config {
    val BASE_URL: String = System.getProperty("opence.portal") ?: "https://portal.example/"
    val API_KEY = "opence-android-4f2a9c"
    val link_cgv = BASE_URL + "documents/cgv.pdf"
    val link_pc = BASE_URL + "documents/politique-confidentialite.pdf"
}
