package bean

/** A feedback question type: its title, the tag sent to the server, and whether it is picked. */
class QuestionItem {
    var title: String = ""
    var tag: String = ""
    /**
     * A new item is unselected, with an empty title and tag.
     */
    var selected = false
}
