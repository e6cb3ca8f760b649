package time

/** The local date-time the lists parse their server times into (parse, now, format, minusDays, isBefore, isAfter). */
typealias DateTime = java.time.LocalDateTime
