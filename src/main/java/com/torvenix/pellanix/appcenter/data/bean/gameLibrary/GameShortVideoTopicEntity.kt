package com.torvenix.pellanix.appcenter.data.bean.gameLibrary

/** The "topic" of the game-library strategy config: where the subject row goes and the subjects to pick from. */
class GameShortVideoTopicEntity {
    var location: Int? = null
    var datas: List<Subject>? = null

    /** A subject (data set) offered for the row. */
    class Subject {
        var dataId: Int = 0
        var name: String? = null
        var jumpUrl: String? = null
    }
}
