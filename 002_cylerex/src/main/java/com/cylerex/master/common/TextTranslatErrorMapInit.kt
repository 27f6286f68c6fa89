package com.cylerex.master.common

// Localized "please try again later" messages keyed by language code.
internal object TextTranslatErrorMapInit : () -> HashMap<String, String> {
    /**
     * Each call builds and returns a new mutable HashMap, so a caller that edits its copy never
     * affects other callers. The cost is that every entry is rebuilt on each call, so callers
     * doing repeated lookups should keep the result. Because the object is a () -> HashMap<String,
     * String>, it can be passed wherever such a factory is expected.
     */
    override fun invoke(): HashMap<String, String> {
        // Keys are the bare language part of a locale with no region, matching getString's lookup
        // with Locale.getDefault().language. Most are two-letter codes. haw, hmn and ceb use
        // three-letter codes because those languages have no two-letter code. Some languages
        // appear under two keys with the same text: no and nb, and id and in. The in key matters
        // because older Java runtimes report Indonesian as in rather than id, so a device set to
        // Indonesian can produce either code. Filipino is stored only under tl, and getString maps
        // a fil request to it. The en entry has to stay, because en is getString's default
        // fallback language. The map's iteration order is not the order listed here, since HashMap
        // does not keep insertion order. If a key is added twice, hashMapOf silently keeps only
        // the last value.
        return hashMapOf(
            "om" to "kaneanaa nnu te",//oromo - Oromo language
            "no" to "Prøv igjen senere",//norwegian - Norwegian language
            "id" to "Silakan coba lagi nanti",//indonesian - Indonesian language
            "ta" to "தயவுசெய்து பின்னர் முயற்சிக்கவும்",//tamil - Tamil language
            "vi" to "Vui lòng thử lại sau",//vietnamese - Vietnamese language
            "ms" to "Sila cuba sebentar lagi",//malay - Malay language
            "sw" to "Tafadhali jaribu tena baadae",//swahili - Swahili language
            "my" to "နောက်မှထပ်ကြိုးစားပါ",//Burmese language
            "ky" to "Сураныч, кийинчерээк дагы аракет кылып көрүңүз",//Kyrgyz language
            "lb" to "Probéiert w.e.g. méi spéit nach eng Kéier",//Luxembourgish language
            "tl" to "Subukang muli mamaya",//Filipino language
            "kk" to "Тағы жасауды сәл кейінірек көріңізді өтінеміз",//kazak language
            "mr" to "कृपया पुन्हा प्रयत्न करा",//marathi - Marathi language
            "af" to "Probeer asseblief weer later",//afrikaans - Afrikaans language
            "st" to "Ka kopo leka hape hamorao",//sesotho - Sesotho language
            "so" to "Fadlan isku day mar dambe mar dambe",//somali - Somali language
            "jw" to "Coba maneh mengko",//javanese - Javanese language
            "jv" to "Coba maneh mengko",//javanese - Javanese language
            "am" to "\u12a5\u1263\u12ad\u12ce \u1246\u12e8\u1275 \u1265\u1208\u12cd \u12ed\u121e\u12ad\u1229",//amharic - Amharic language
            "en" to "Please try again later",//english - English language
            "mn" to "Дараа дахин оролдож үзнэ үү",//mongolia - Mongolia language
            "ro" to "V\u0103 rug\u0103m s\u0103 \u00eencerca\u021bi din nou mai t\u00e2rziu",//romania - Romania language
            "sm" to "Fa\u02bbamolemole toe taumafai mulimuli ane",//samoan - Samoan language
            "lo" to "\u0e81\u0eb0\u0ea5\u0eb8\u0e99\u0eb2\u0ea5\u0ead\u0e87\u0ec3\u0eab\u0ea1\u0ec8\u0ec3\u0e99\u0e9e\u0eb2\u0e8d\u0eab\u0ebc\u0eb1\u0e87",//lao - Lao language
            "su" to "Cobaan deui engke",//sundanese - Sundanese language
            "gu" to "પછીથી ફરી પ્રયત્ન કરો",//gujarati - Gujarati language
            "uk" to "Будь-ласка спробуйте пізніше",//ukraine - Ukraine language
            "lt" to "Pabandykite dar kartą vėliau",//lithuania - Lithuania language
            "haw" to "E\u02bbolu\u02bbolu e ho'\u0101\u02bbo hou ma hope",//hawaii - Hawaii language
            "ga" to "Bain triail as arís níos déanaí",//ireland - Ireland language
            "sn" to "Ndokumbirawo kuti muedze zvakare gare gare",//shona - Shona language
            "mk" to "Ве молиме обидете се повторно подоцна",//macedonia - Macedonia language
            "uz" to "Iltimos keyinroq qayta urinib ko'ring",//uzbekistan - Uzbekistan language
            "ht" to "Tanpri eseye ankò pita",//haitian - Haitian language
            "gl" to "Por favor inténtao de novo máis tarde",//galician - Galician language
            "sv" to "Vänligen försök igen senare",//swedish - Swedish language
            "sk" to "Skúste neskôr prosím",//slovakia - Slovakia language
            "xh" to "Nceda uzame kwakhona mva",//xhosa - Xhosa language
            "bn" to "পরে আবার চেষ্টা করুন",//bangla - Bangla language
            "sd" to "مهرباني ڪري وري ڪوشش ڪريو",//sindhi - Sindhi language
            "tg" to "Лутфан бори дигар кӯшиш кунед",//tojik - Tojik language
            "tr" to "Lütfen daha sonra tekrar deneyiniz",//türkçe - Türkçe language
            "ja" to "後でもう一度やり直してください",//日本語 - 日本語 language
            "ru" to "Пожалуйста, повторите попытку позже",//русский язык - Русский язык language
            "bg" to "Моля, опитайте отново по-късно",//български - Български language
            "co" to "Per piacè pruvà dopu",//corsa - Corsa language
            "pt" to "Por favor, tente novamente mais tarde",//português - Português language
            "hy" to "Խնդրում ենք փորձել ավելի ուշ",//armenia - Armenia language
            "it" to "Per favore riprova più tardi",//italiano - Italiano language
            "ar" to "الرجاء معاودة المحاولة في وقت لاحق",//العربية - العربية language
            "ml" to "പിന്നീട് വീണ്ടും ശ്രമിക്കുക",//malayalam - Malayalam language
            "kn" to "ದಯವಿಟ್ಟು ನಂತರ ಮತ್ತೆ ಪ್ರಯತ್ನಿಸಿ",//kannada - Kannada language
            "nb" to "Prøv igjen senere",//norwegian - Norwegian language
            "pa" to "\u0a2c\u0a3e\u0a05\u0a26 \u0a35\u0a3f\u0a71\u0a1a \u0a26\u0a41\u0a2c\u0a3e\u0a30\u0a3e \u0a15\u0a4b\u0a38\u0a3c\u0a3f\u0a38\u0a3c \u0a15\u0a30\u0a4b \u0a1c\u0a40",//panjabi - Panjabi language
            "el" to "Παρακαλώ προσπάθησε ξανά αργότερα",//greek - Greek language
            "ig" to "Biko nwaa ọzọ",//igbo - Igbo language
            "sr" to "Покушајте поново касније",//serbian - Serbian language
            "gd" to "Feuch ris a-rithist nas fhaide air adhart",//scotish gaid - Scotish gaid language
            "te" to "దయచేసి తర్వాత మళ్లీ ప్రయత్నించండి",//telugu - Telugu language
            "si" to "කරුණාකර පසුව නැවත උත්සාහ කරන්න",//sinhala - Sinhala language
            "fr" to "Veuillez réessayer plus tard",//french - French language
            "hmn" to "Thov sim dua tom qab",//Hmong language
            "lv" to "Lūdzu, pamēģiniet vēlreiz vēlāk",//latvia - Latvia language
            "yo" to "Jọwọ gbiyanju lẹẹkansi nigbamii",//yoruba - Yoruba language
            "sq" to "Ju lutem provoni përsëri më vonë",//albania - Albania language
            "nl" to "Probeer het later opnieuw",//dutch - Dutch language
            "pl" to "Spróbuj ponownie później",//polish - Polish language
            "da" to "Prøv igen senere",//danish - Danish language
            "ha" to "Da fatan za a sake gwadawa nan gaba",//hausa - Hausa language
            "fi" to "Yritä uudelleen myöhemmin",//finnish - Finnish language
            "cy" to "Rho gynnig Arni eto'n hwyrach",//welsh - Welsh language
            "ca" to "Siusplau, intenta-ho més tard",//catala - Catala language
            "bs" to "Pokušajte ponovo kasnije",//bosnia - Bosnia language
            "cs" to "Prosím zkuste to znovu později",//czech - Czech language
            "ceb" to "Palihug sulayi pag-usab sa ulahi",//cebuano - Cebuano language
            "la" to "Conatus sodes iterum postmodu onra yenə cəhd edin",//latin - Latin language
            "he" to "בבקשה נסה שוב מאוחר יותר",//hebrew - Hebrew language
            "iw" to "בבקשה נסה שוב מאוחר יותר",//hebrew - Hebrew language
            "eu" to "Mesedez, saiatu berriro geroago",//basque - Basque language
            "yi" to "\u05d1\u05d9\u05d8\u05e2 \u05e4\u05bc\u05e8\u05d5\u05d1\u05d9\u05e8\u05df \u05d5\u05d5\u05d9\u05d3\u05e2\u05e8 \u05e9\u05e4\u05bc\u05e2\u05d8\u05e2\u05e8",//yiddish - Yiddish language
            "ji" to "\u05d1\u05d9\u05d8\u05e2 \u05e4\u05bc\u05e8\u05d5\u05d1\u05d9\u05e8\u05df \u05d5\u05d5\u05d9\u05d3\u05e2\u05e8 \u05e9\u05e4\u05bc\u05e2\u05d8\u05e2\u05e8",//yiddish - Yiddish language
            "zh" to "请稍后再试",//chinese - Chinese language
            "zu" to "Sicela uzame futhi emuva kwesikhathi",//Zulu language
            "is" to "Vinsamlegast reyndu aftur síðar",//iceland - Iceland language
            "fa" to "لطفا بعدا دوباره امتحان کنید",//farsi - Farsi language
            "ur" to "براہ کرم کچھ دیر بعد کوشش کریں",//urdu - Urdu language
            "ny" to "Chonde yesaninso pambuyo pake",//chichewa - Chinyanja language
            "ku" to "Ji kerema xwe paşê paşê biceribînin",//kurdish - Kurdish language
            "mg" to "Azafady andramo indray avy eo",//gasy - Gasy language
            "be" to "Калі ласка паспрабуйце зноў пазней",//belarusian - Belarusian language
            "et" to "Palun proovi hiljem uuesti",//estonia - Estonia language
            "km" to "\u179f\u17bc\u1798\u200b\u1796\u17d2\u1799\u17b6\u1799\u17b6\u1798\u200b\u1798\u17d2\u178f\u1784\u200b\u1791\u17c0\u178f\u200b\u1793\u17c5\u200b\u1796\u17c1\u179b\u200b\u1780\u17d2\u179a\u17c4\u1799",//khmer - Khmer language
            "hr" to "Molimo pokušajte ponovo kasnije",//croatia - Croatia language
            "es" to "Por favor, inténtelo de nuevo más tarde",//spanish - Spanish language
            "mt" to "Jekk jogħġbok erġa 'pprova aktar tard",//maltese - Maltese language
            "eo" to "Bonvolu reprovi poste",//esperanto - Esperanto language
            "in" to "Silakan coba lagi nanti",//indonesian - Indonesian language
            "ko" to "나중에 다시 시도 해주십시오",//korean - Korean language
            "ps" to "مهرباني وکړئ وروسته بیا هڅه وکړئ",//pashto - Pashto language
            "hu" to "Kérlek, próbáld újra később",//hungarian - Hungarian language
            "th" to "กรุณาลองใหม่อีกครั้งในภายหลัง",//thai - Thai language
            "hi" to "बाद में पुन: प्रयास करें",//hindi - Hindi language
            "fy" to "Besykje it letter noch ris",//friesian - Friesian language
            "sl" to "Prosim poskusite kasneje",//slovenia - Slovenia language
            "de" to "Bitte versuchen Sie es später erneut",//german - German language
            "ka" to "\u1c92\u10d7\u10ee\u10dd\u10d5\u10d7 \u10e1\u10ea\u10d0\u10d3\u10dd\u10d7 \u10db\u10dd\u10d2\u10d5\u10d8\u10d0\u10dc\u10d4\u10d1\u10d8\u10d7",//georgia - Georgia language
            "mi" to "Me ngana ano i muri mai",//maori - Maori language
            "ne" to "फेरी प्रयास गर्नु होला"//nepali - Nepali language
        )
    }
}
