package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The screens' activity-result contract; [kind] picks the androidx one: 0 picks a photo
 * (PickVisualMedia, result Uri?), 2 starts an activity (ActivityResult), 4 takes a picture
 * (TakePicture, result Boolean).
 */
class ResultContract(private val kind: Int) : ActivityResultContract<Any?, Any?>() {
    @Suppress("UNCHECKED_CAST")
    private val contract = when (kind) {
        0 -> ActivityResultContracts.PickVisualMedia()
        2 -> ActivityResultContracts.StartActivityForResult()
        else -> ActivityResultContracts.TakePicture()
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)
}
