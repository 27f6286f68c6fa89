/*
 * Holds shared string maps, storage key names and language-code lists. Every map is an empty
 * HashMap<String, String> created through lazy on first access, in the shape that the
 * HashMap.getString extension reads by language code. The language lists are single
 * comma-separated strings, so a caller tests a code by splitting or searching the string.
 */
package com.cylerex.master.common

object Constant {


    val listeningMap by lazy {
        hashMapOf<String, String>()
    }

    val errorMap by lazy {
        hashMapOf<String, String>()
    }

    val TranslatingMap by lazy {
        hashMapOf<String, String>()
    }

    val SpeechRecognitionMap by lazy {
        hashMapOf<String, String>()
    }

    val TranslatMap by lazy {
        hashMapOf<String, String>()
    }

    val RecognitionBusyMap by lazy {
        hashMapOf<String, String>()
    }

    val SpeechNoPutMap by lazy {
        hashMapOf<String, String>()
    }

    val RecognizingMap by lazy {
        hashMapOf<String, String>()
    }

    val entenTextMap by lazy {
        hashMapOf<String, String>()
    }

    val textTranslatErrorMap by lazy {
        hashMapOf<String, String>()
    }
    val guide_tip1 by lazy {
        hashMapOf<String, String>()
    }

    val guide_tip2 by lazy {
        hashMapOf<String, String>()
    }

    const val LISTENER_TIME = 20L

    const val HISTORY_LIST = "HISTORY_LIST"

    const val STARMARK_LIST = "STARMARK_LIST"

    const val HISTORY_ID = "HISTORY_ID"

    const val IS_STAR_MARK = "IS_STAR_MARK"

    const val HLS_PACK_NAME = "com.cylerex.hiservice"

    /**
     * No spaces sit between the commas, so splitting on ',' yields codes ready to compare with a
     * language code.
     */
    val supportLanguages by lazy {
        "af,sq,am,ar,hy,az,eu,bn,bs,bg,my,ca,zh,hr,cs,da,nl,en,et,fi,fr,gl,ka,de,el,gu,iw,hi,hu,is,id,it,ja,jw,kn,km,ko,lo,lv,lt,mk,ms,ml,mr,mn,ne,no,fa,pl,pt,pa,ro,ru,sr,si,sk,sl,es,su,sw,sv,ta,te,th,tr,uk,ur,uz,vi,zu"
    }

    val noSupportVoiceLanguages by lazy {
        "sq,hr,sw,bs"
    }

    val supportVoiceLanguages by lazy {
        "ar,da,et,pl,de,rufr,fi,km,zh,cs,da,nl,en,fi,fr,de,el,gu,iw,hi,hu,is,id,it,ja,kn,km,ko,ms,ml,mr,fa,ur,vi,pl,pt,ro,ru,sr,si,sk,es,su,sv,ta,te,th,tr,uk"
    }


}
