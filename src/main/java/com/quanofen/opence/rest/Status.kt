package com.quanofen.opence.rest

/**
 * State of a request as the view models emit it: loading first, then success or error.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
