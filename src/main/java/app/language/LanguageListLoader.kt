/*
 * Builds, on every call, a fixed table of 107 languages, each with a display name, a code and a
 * drawable loaded from the activity's resources, then reorders the table in place with
 * SortComparator(2). It then reads the stored language code from AppPreferences and takes the
 * entry whose code matches it exactly as the current language. Every other entry goes into a
 * second list. That list and the current entry are posted together as a Pair to
 * selector.languageState, so the selector only ever receives a table that has already been built,
 * sorted and split. When no code matches the stored value, nothing is posted.
 */
package app.language

import androidx.fragment.app.FragmentActivity
import app.locale.AppPreferences
import app.remote.SortComparator
import com.gardevex.funswap.R
import kotlinx.coroutines.CoroutineScope

// Builds the sorted language list and hands the selector the other languages together with the current one.
class LanguageListLoader(val activity: FragmentActivity, val selector: LanguageSelector) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Each call rebuilds the whole table and reloads every drawable, so calling it again posts a
     * second, newly built pair instead of reusing the earlier one.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // This list is local to the call and is never handed out, so the in-place sort below
        // cannot reorder a list that an earlier call already posted.
        val languages = ArrayList<LanguagesModel>()
        // Every drawable is loaded eagerly, and the !! turns a null result into a
        // NullPointerException. That exception ends invoke before the sort and before anything is
        // posted, so one missing drawable leaves the selector with no list at all.
        languages.add(LanguagesModel("Afrikaans", "af", activity.getDrawable(R.drawable.flag_afrikaans)!!))
        languages.add(LanguagesModel("Albanian", "sq", activity.getDrawable(R.drawable.flag_albanian)!!))
        languages.add(LanguagesModel("Amharic", "am", activity.getDrawable(R.drawable.flag_amharic)!!))
        languages.add(LanguagesModel("Arabic", "ar", activity.getDrawable(R.drawable.flag_arabic)!!))
        languages.add(LanguagesModel("Armenian", "hy", activity.getDrawable(R.drawable.flag_armenian)!!))
        languages.add(LanguagesModel("Azerbaijani", "az", activity.getDrawable(R.drawable.flag_azerbaijani)!!))
        languages.add(LanguagesModel("Basque", "eu", activity.getDrawable(R.drawable.flag_basque)!!))
        languages.add(LanguagesModel("Belarusian", "be", activity.getDrawable(R.drawable.flag_belarusian)!!))
        languages.add(LanguagesModel("Bengali", "bn", activity.getDrawable(R.drawable.flag_bengali)!!))
        languages.add(LanguagesModel("Bosnian", "bs", activity.getDrawable(R.drawable.flag_bosnian)!!))
        languages.add(LanguagesModel("Bulgarian", "bg", activity.getDrawable(R.drawable.flag_bulgarian)!!))
        languages.add(LanguagesModel("Catalan", "ca", activity.getDrawable(R.drawable.flag_catalan)!!))
        // Codes are plain strings of any length, such as the three-letter ceb here or fil, haw,
        // hmn and sco further down, and they are later compared with the stored preference
        // character for character.
        languages.add(LanguagesModel("Cebuano", "ceb", activity.getDrawable(R.drawable.flag_cebuano)!!))
        languages.add(LanguagesModel("Chichewa", "ny", activity.getDrawable(R.drawable.flag_chichewa)!!))
        languages.add(LanguagesModel("Chinese", "zh", activity.getDrawable(R.drawable.flag_chinese)!!))
        languages.add(LanguagesModel("Corsican", "co", activity.getDrawable(R.drawable.flag_corsican)!!))
        languages.add(LanguagesModel("Croatian", "hr", activity.getDrawable(R.drawable.flag_croatian)!!))
        languages.add(LanguagesModel("Czech", "cs", activity.getDrawable(R.drawable.flag_czech)!!))
        languages.add(LanguagesModel("Danish", "da", activity.getDrawable(R.drawable.flag_danish)!!))
        languages.add(LanguagesModel("Dutch", "nl", activity.getDrawable(R.drawable.flag_dutch)!!))
        languages.add(LanguagesModel("English", "en", activity.getDrawable(R.drawable.flag_english)!!))
        languages.add(LanguagesModel("Esperanto", "eo", activity.getDrawable(R.drawable.flag_esperanto)!!))
        languages.add(LanguagesModel("Estonian", "et", activity.getDrawable(R.drawable.flag_estonian)!!))
        languages.add(LanguagesModel("Filpino", "fil", activity.getDrawable(R.drawable.flag_filipino)!!))
        languages.add(LanguagesModel("Finnish", "fi", activity.getDrawable(R.drawable.flag_finnish)!!))
        languages.add(LanguagesModel("French", "fr", activity.getDrawable(R.drawable.flag_french)!!))
        languages.add(LanguagesModel("Frisian", "fy", activity.getDrawable(R.drawable.flag_frisian)!!))
        languages.add(LanguagesModel("Galician", "gl", activity.getDrawable(R.drawable.flag_galician)!!))
        languages.add(LanguagesModel("Georgian", "ka", activity.getDrawable(R.drawable.flag_georgian)!!))
        languages.add(LanguagesModel("German", "de", activity.getDrawable(R.drawable.flag_german)!!))
        languages.add(LanguagesModel("Greek", "el", activity.getDrawable(R.drawable.flag_greek)!!))
        languages.add(LanguagesModel("Gujarati", "gu", activity.getDrawable(R.drawable.flag_gujarati)!!))
        languages.add(LanguagesModel("Haitian Creole", "ht", activity.getDrawable(R.drawable.flag_haitian_creole)!!))
        languages.add(LanguagesModel("Hausa", "ha", activity.getDrawable(R.drawable.flag_hausa)!!))
        languages.add(LanguagesModel("Hawaiian", "haw", activity.getDrawable(R.drawable.flag_hawaiian)!!))
        // Matching below is exact, so a stored value of he would find no entry, because Hebrew is
        // listed under iw. The same holds for Indonesian, listed under in, and Yiddish, listed
        // under ji.
        languages.add(LanguagesModel("Hebrew", "iw", activity.getDrawable(R.drawable.flag_hebrew)!!))
        languages.add(LanguagesModel("Hindi", "hi", activity.getDrawable(R.drawable.flag_hindi)!!))
        languages.add(LanguagesModel("Hmong", "hmn", activity.getDrawable(R.drawable.flag_hmong)!!))
        languages.add(LanguagesModel("Hungarian", "hu", activity.getDrawable(R.drawable.flag_hungarian)!!))
        languages.add(LanguagesModel("Icelandic", "is", activity.getDrawable(R.drawable.flag_icelandic)!!))
        languages.add(LanguagesModel("Igbo", "ig", activity.getDrawable(R.drawable.flag_igbo)!!))
        languages.add(LanguagesModel("Indonesian", "in", activity.getDrawable(R.drawable.flag_indonesian)!!))
        languages.add(LanguagesModel("Irish", "ga", activity.getDrawable(R.drawable.flag_irish)!!))
        languages.add(LanguagesModel("Italian", "it", activity.getDrawable(R.drawable.flag_italian)!!))
        languages.add(LanguagesModel("Japanese", "ja", activity.getDrawable(R.drawable.flag_japanese)!!))
        languages.add(LanguagesModel("Javanese", "jv", activity.getDrawable(R.drawable.flag_javanese)!!))
        languages.add(LanguagesModel("Kannada", "kn", activity.getDrawable(R.drawable.flag_kannada)!!))
        languages.add(LanguagesModel("Kazakh", "kk", activity.getDrawable(R.drawable.flag_kazakh)!!))
        languages.add(LanguagesModel("Khmer", "km", activity.getDrawable(R.drawable.flag_khmer)!!))
        languages.add(LanguagesModel("Kinayarwanda", "rw", activity.getDrawable(R.drawable.flag_kinyarwanda)!!))
        languages.add(LanguagesModel("Korean", "ko", activity.getDrawable(R.drawable.flag_korean)!!))
        languages.add(LanguagesModel("Kurdish (Kurmanji)", "ku", activity.getDrawable(R.drawable.flag_kurdish)!!))
        languages.add(LanguagesModel("Kyrgyz", "ky", activity.getDrawable(R.drawable.flag_kyrgyz)!!))
        languages.add(LanguagesModel("Loa", "lo", activity.getDrawable(R.drawable.flag_lao)!!))
        languages.add(LanguagesModel("Latin", "la", activity.getDrawable(R.drawable.flag_latin)!!))
        languages.add(LanguagesModel("Latvian", "lv", activity.getDrawable(R.drawable.flag_latvian)!!))
        languages.add(LanguagesModel("Lithuanian", "lt", activity.getDrawable(R.drawable.flag_lithuanian)!!))
        languages.add(LanguagesModel("Luxembourgish", "lb", activity.getDrawable(R.drawable.flag_luxembourgish)!!))
        languages.add(LanguagesModel("Macedonian", "mk", activity.getDrawable(R.drawable.flag_macedonian)!!))
        languages.add(LanguagesModel("Malagasy", "mg", activity.getDrawable(R.drawable.flag_malagasy)!!))
        languages.add(LanguagesModel("Malay", "ms", activity.getDrawable(R.drawable.flag_malay)!!))
        languages.add(LanguagesModel("Malayalam", "ml", activity.getDrawable(R.drawable.flag_malayalam)!!))
        languages.add(LanguagesModel("Maltese", "mt", activity.getDrawable(R.drawable.flag_maltese)!!))
        languages.add(LanguagesModel("Maori", "mi", activity.getDrawable(R.drawable.flag_maori)!!))
        languages.add(LanguagesModel("Marathi", "mr", activity.getDrawable(R.drawable.flag_marathi)!!))
        languages.add(LanguagesModel("Mongolian", "mn", activity.getDrawable(R.drawable.flag_mongolian)!!))
        languages.add(LanguagesModel("Nepali", "ne", activity.getDrawable(R.drawable.flag_nepali)!!))
        languages.add(LanguagesModel("Norwegian", "no", activity.getDrawable(R.drawable.flag_norwegian)!!))
        languages.add(LanguagesModel("Odia (Oriya)", "or", activity.getDrawable(R.drawable.flag_odia)!!))
        languages.add(LanguagesModel("Pashto", "ps", activity.getDrawable(R.drawable.flag_pashto)!!))
        languages.add(LanguagesModel("Persian", "fa", activity.getDrawable(R.drawable.flag_persian)!!))
        languages.add(LanguagesModel("Polish", "pl", activity.getDrawable(R.drawable.flag_polish)!!))
        languages.add(LanguagesModel("Portugese", "pt", activity.getDrawable(R.drawable.flag_portuguese)!!))
        languages.add(LanguagesModel("Punjabi", "pa", activity.getDrawable(R.drawable.flag_hindi)!!))
        languages.add(LanguagesModel("Romanian", "ro", activity.getDrawable(R.drawable.flag_romanian)!!))
        languages.add(LanguagesModel("Russian", "ru", activity.getDrawable(R.drawable.flag_russian)!!))
        languages.add(LanguagesModel("Samoan", "sm", activity.getDrawable(R.drawable.flag_samoan)!!))
        languages.add(LanguagesModel("Scots", "sco", activity.getDrawable(R.drawable.flag_scots)!!))
        languages.add(LanguagesModel("Serbian", "sr", activity.getDrawable(R.drawable.flag_serbian)!!))
        languages.add(LanguagesModel("Sesotho", "st", activity.getDrawable(R.drawable.flag_sesotho)!!))
        languages.add(LanguagesModel("Shona", "sn", activity.getDrawable(R.drawable.flag_shona)!!))
        languages.add(LanguagesModel("Sindhi", "sd", activity.getDrawable(R.drawable.flag_sindhi)!!))
        languages.add(LanguagesModel("Sinhala", "si", activity.getDrawable(R.drawable.flag_sinhala)!!))
        languages.add(LanguagesModel("Slovak", "sk", activity.getDrawable(R.drawable.flag_slovak)!!))
        languages.add(LanguagesModel("Slovenian", "sl", activity.getDrawable(R.drawable.flag_slovenian)!!))
        languages.add(LanguagesModel("Somali", "so", activity.getDrawable(R.drawable.flag_somali)!!))
        languages.add(LanguagesModel("Spanish", "es", activity.getDrawable(R.drawable.flag_spanish)!!))
        languages.add(LanguagesModel("Sundanese", "su", activity.getDrawable(R.drawable.flag_sundanese)!!))
        languages.add(LanguagesModel("Swahili", "sw", activity.getDrawable(R.drawable.flag_swahili)!!))
        languages.add(LanguagesModel("Swedish", "sv", activity.getDrawable(R.drawable.flag_swedish)!!))
        languages.add(LanguagesModel("Tajik", "tg", activity.getDrawable(R.drawable.flag_tajik)!!))
        languages.add(LanguagesModel("Tamil", "ta", activity.getDrawable(R.drawable.flag_tamil)!!))
        languages.add(LanguagesModel("Tatar", "tt", activity.getDrawable(R.drawable.flag_tatar)!!))
        languages.add(LanguagesModel("Telugu", "te", activity.getDrawable(R.drawable.flag_telugu)!!))
        languages.add(LanguagesModel("Thai", "th", activity.getDrawable(R.drawable.flag_thai)!!))
        languages.add(LanguagesModel("Turkish", "tr", activity.getDrawable(R.drawable.flag_turkish)!!))
        languages.add(LanguagesModel("Turkmen", "tk", activity.getDrawable(R.drawable.flag_turkmen)!!))
        languages.add(LanguagesModel("Ukranian", "uk", activity.getDrawable(R.drawable.flag_ukrainian)!!))
        languages.add(LanguagesModel("Urdu", "ur", activity.getDrawable(R.drawable.flag_urdu)!!))
        languages.add(LanguagesModel("Uyghur", "ug", activity.getDrawable(R.drawable.flag_uyghur)!!))
        languages.add(LanguagesModel("Uzbek", "uz", activity.getDrawable(R.drawable.flag_uzbek)!!))
        languages.add(LanguagesModel("Vietnamese", "vi", activity.getDrawable(R.drawable.flag_vietnamese)!!))
        languages.add(LanguagesModel("Welsh", "cy", activity.getDrawable(R.drawable.flag_welsh)!!))
        languages.add(LanguagesModel("Xhosa", "xh", activity.getDrawable(R.drawable.flag_xhosa)!!))
        languages.add(LanguagesModel("Yiddish", "ji", activity.getDrawable(R.drawable.flag_yiddish)!!))
        languages.add(LanguagesModel("Yoruba", "yo", activity.getDrawable(R.drawable.flag_yoruba)!!))
        languages.add(LanguagesModel("Zulu", "zu", activity.getDrawable(R.drawable.flag_zulu)!!))

        // The in-place sort only runs when there are two or more entries. The order
        // SortComparator(2) produces decides the order in which the remaining languages appear in
        // languageList, and therefore the order of the posted list.
        if (languages.size > 1) {
            languages.sortWith(SortComparator(2))
        }

        // The current language is found by a case-sensitive comparison, since ignoreCase is false,
        // of the stored code against each entry's code. For example, a stored fr selects the
        // French entry, while FR or an unknown code yields null. The 107 codes above are all
        // distinct, so at most one entry can match.
        val currentLanguageModel =
            languages.firstOrNull { AppPreferences.getLanguage(activity).equals(it.code, false) }

        // This list receives every language except the current one, keeps the sorted order, and
        // becomes the first element of the posted pair.
        val languageList = ArrayList<LanguagesModel>()
        // This applies the same case-sensitive test as firstOrNull and reads the preference once
        // per entry, so only the matching language is left out. With fr stored, 106 of the 107
        // entries are added. If nothing matched above, all 107 are added, but the list is then
        // never posted.
        languages.forEach { if (!AppPreferences.getLanguage(activity).equals(it.code, false)) languageList.add(it) }

        // A value is posted only when a current language was found. With no match the call ends
        // quietly, and this code leaves languageState holding whatever it held before.
        currentLanguageModel?.let {
            // The remaining languages go in first and the current entry in second, so consumers
            // read the choices from first and the selected language from second.
            selector.languageState.postValue(Pair(languageList, it))
        }
    }
}
