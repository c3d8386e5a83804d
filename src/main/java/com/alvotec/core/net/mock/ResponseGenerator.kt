package com.alvotec.core.net.mock

/**
 * Produces the mocked answer of a [Model]. Model only carries it; nothing in the app calls it yet.
 */
interface ResponseGenerator
