package event

/** A picture was saved to the gallery. */
class PictureSavedEvent
