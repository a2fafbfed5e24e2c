package listeners

import com.gardevex.funswap.presentation.ui.activities.MainActivity

/** MainActivity's listener (kind 0 its own field, kind 1 added to its usherInfo, which the app never sets). */
class ActivityListener(private val activity: MainActivity, private val kind: Int)
