/*
 * Holds the question text, its options list, a separate answers list and an indexId string.
 */
package com.tech.onh.model.jobs

data class Question(
    val answers: List<String>,
    val indexId: String,
    val options: List<String>,
    val question: String
)
