package event

/** The save-result screen's "continue" was tapped. */
class ResultContinueEvent
