/*
 * Gathers ten option lists for profile settings, one list per kind, and each list is typed as
 * non-null.
 */
package com.tech.onh.model.profileSettingData

data class Response(
    val cities: List<City>,
    val current_ctc: List<CurrentCtc>,
    val education: List<Education>,
    val expected_ctc: List<ExpectedCtc>,
    val gender: List<Gender>,
    val languages: List<Language>,
    val inEligibleBlockReasons: List<InEligibleBlockReason>,
    val notice_period: List<NoticePeriod>,
    val job_types:List<JobType>,
    val experience:List<Experience>
)
