package busmodel

/** Posted by the home feed after it has cleared the signed-out user's welfare state. */
class LoginRefreshEvent
