package unnamed

/** A two-button dialog: OK runs positiveAction, Cancel runs negativeAction. */
class DialogAction(
    message: String,
    negativeAction: () -> Unit,
    positiveAction: () -> Unit
) : AlertAction(null, message, null, null, null, positiveAction, negativeAction)
