package com.torvenix.pellanix.usercenter.bean

/**
 * The task centre: the rewards of the tasks, and the new-user tasks whose rewards the app keeps
 * ("code,amount#..." in preferences) for its newcomer prompts.
 */
data class TaskCenterInfo(
    var taskRewardList: List<TaskRewardBean>? = null,
    var taskNewUserList: List<TaskNewUserBean>? = null
) {
    /** A task's reward; keyed "taskId-condition" when it has a condition. */
    data class TaskRewardBean(
        var taskId: Long = 0,
        var condition: String? = null,
        var amount: Int = 0
    )

    /** A task a new user is offered. */
    data class TaskNewUserBean(
        var taskId: Long = 0,
        var code: String? = null,
        var name: String? = null
    )
}
