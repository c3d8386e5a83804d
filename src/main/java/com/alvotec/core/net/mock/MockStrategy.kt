/*
 * Mock strategies; Model uses SERVER_500 unless another is given.
 */
package com.alvotec.core.net.mock

enum class MockStrategy {
    FORCE,
    SERVER_500,
    API_400
}
