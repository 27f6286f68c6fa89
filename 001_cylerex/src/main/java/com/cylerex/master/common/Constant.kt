/*
 * Gathers app-wide constants in one singleton: string keys, a numeric timing value, a package-name
 * string, a set of per-language message tables and two language strings. Each table and language
 * string is built lazily on its first read and then kept for the rest of the process. Every caller
 * therefore shares the same HashMap or String instance. Only the recognition-busy table is written
 * out inline here. The other values come from the init function each one names, so their contents
 * depend on those functions.
 */
package com.cylerex.master.common

/**
 * As a Kotlin object, Constant has one instance, created on first access, and its members are read
 * as Constant.NAME from anywhere.
 */
object Constant {

    /**
     * A Long with value 20; nothing in this object fixes its unit, so check how callers use it
     * before changing it.
     */
    const val LISTENER_TIME = 20L

    /**
     * These four strings act as keys; changing a value changes the key for every caller at once,
     * so lookups under the old string stop matching.
     */
    const val HISTORY_LIST = "HISTORY_LIST"
    const val STARMARK_LIST = "STARMARK_LIST"
    const val HISTORY_ID = "HISTORY_ID"
    const val IS_STAR_MARK = "IS_STAR_MARK"

    /**
     * A package-name-style identifier held as a plain string constant.
     */
    const val HLS_PACK_NAME = "com.cylerex.hiservice"

    /**
     * by lazy runs hiMapInit only on the first read of hiMap; lazy's default mode is synchronized,
     * so concurrent first reads still run it once and all later reads get the same map.
     */
    val hiMap: HashMap<String, String> by lazy {
        hiMapInit()
    }

    /**
     * Same lazy pattern as hiMap; listeningMapInit runs once, on first access.
     */
    val listeningMap: HashMap<String, String> by lazy {
        listeningMapInit()
    }

    /**
     * The map is a mutable HashMap shared by all callers, so a put or remove by one caller is seen
     * by every later reader.
     */
    val errorMap: HashMap<String, String> by lazy {
        errorMapInit()
    }

    /**
     * The names from here on start with a capital letter and are used as they stand; renaming one
     * means updating every caller.
     */
    val TranslatingMap: HashMap<String, String> by lazy {
        translatingMapInit()
    }

    val SpeechRecognitionMap: HashMap<String, String> by lazy {
        speechRecognitionMapInit()
    }

    val TranslatMap: HashMap<String, String> by lazy {
        translatMapInit()
    }

    // "Identify service is busy" messages, keyed by language code
    val RecognitionBusyMap: HashMap<String, String> by lazy {
        // hashMapOf fills the map pair by pair, so if a key were ever listed twice the later pair
        // would silently replace the earlier one. Both "id" and "in" are present, as are "no" and
        // "nb", so either code of each pair finds a message. Looking up a code that is not listed,
        // such as "xx", returns null from get, and callers must handle that.
        hashMapOf<String, String>(
            Pair("om", "cuarubu af god"),
            Pair("no", "Identifikasjonstjenesten er opptatt"),
            Pair("id", "Layanan identifikasi sedang sibuk"),
            Pair("ta", "சேவையை அடையாளம் காணவும்"),
            Pair("vi", "Nhận dạng dịch vụ đang bận"),
            Pair("ml", "സേവനം തിരിച്ചറിയുക"),
            Pair("sw", "Tambua huduma ni busy."),
            Pair("my", "ဝန်ဆောင်မှုကိုခွဲခြားသတ်မှတ်ခြင်းအလုပ်များနေသည်"),
            Pair("nl", "Identificeer service is bezet"),
            Pair("lt", "Nustatyti paslaugą užimta"),
            Pair("ru", "Определить услугу занята"),
            Pair("gu", "સેવા ઓળખો વ્યસ્ત છે"),
            Pair("mt", "Identifika s-servizz huwa impenjat"),
            Pair("bs", "Identificirati servis je zauzet"),
            Pair("st", "Fumana ts'ebeletso e ntse e sebelisoa"),
            Pair("so", "Aqoonso adeeggu mashquul yahay"),
            Pair("jw", "Ngenali layanan sibuk"),
            Pair("sq", "Identifikoni shërbimin është i zënë"),
            Pair("en", "Identify service is busy"),
            Pair("mn", "Үйлчилгээг таних завгүй байна"),
            Pair("lb", "Identifizéiere Service ass beschäftegt"),
            Pair("sm", "Faʻailoa auaunaga o loʻo pisi"),
            Pair("lv", "Nosakiet pakalpojumu ir aizņemts"),
            Pair("su", "Identipikasi jasa sibuk"),
            Pair("ka", "სერვისის იდენტიფიცირება დაკავებულია"),
            Pair("uk", "Визначення служби зайнята"),
            Pair("lo", "ການລະບຸການບໍລິການແມ່ນທຸລະກິດ"),
            Pair("haw", "E hoʻomaopopo i ka lawelawe"),
            Pair("am", "አገልግሎቱን መለየት ስራ ላይ ነው"),
            Pair("sn", "Ziva sevhisi rakabatikana"),
            Pair("mk", "Идентификуваат услугата е зафатена"),
            Pair("uz", "Xizmatni aniqlash band"),
            Pair("fr", "Identifier le service est occupé"),
            Pair("kk", "Қызметті анықтаңыз"),
            Pair("ky", "Кызматты аныктоо бош эмес"),
            Pair("sv", "Identifiera tjänsten är upptagen"),
            Pair("sk", "Identifikujte službu je zaneprázdnená"),
            Pair("xh", "Chonga inkonzo ixakekile"),
            Pair("bn", "সনাক্ত সেবা ব্যস্ত"),
            Pair("sd", "سروس جي سڃاڻپ مصروف آهي"),
            Pair("tg", "Муайян кардани хидмат банд аст"),
            Pair("tr", "Hizmeti tanımla meşgul"),
            Pair("ja", "識別サービスは忙しいです"),
            Pair("da", "Identificer tjenesten er optaget"),
            Pair("eu", "Zerbitzua identifikatzea lanpetuta dago"),
            Pair("kn", "ಸೇವೆಯು ಕಾರ್ಯನಿರತವಾಗಿದೆ"),
            Pair("pt", "Identificar o serviço é ocupado"),
            Pair("hy", "Որոշել ծառայությունը զբաղված է"),
            Pair("it", "Identificare il servizio è occupato"),
            Pair("mr", "सेवा ओळखणे व्यस्त आहे"),
            Pair("cs", "Identifikace služby je zaneprázdněná"),
            Pair("nb", "Identifisere tjenesten er opptatt"),
            Pair("pa", "ਸੇਵਾ ਦੀ ਪਛਾਣ ਰੁੱਝੀ ਹੋਈ ਹੈ"),
            Pair("el", "Προσδιορίστε την υπηρεσία είναι απασχολημένη"),
            Pair("ig", "Chọpụta ọrụ na-arụ ọrụ"),
            Pair("sr", "Идентификујте услугу је заузета"),
            Pair("gd", "Tha comharra air seirbheis trang"),
            Pair("te", "గుర్తించండి సేవ బిజీగా ఉంది"),
            Pair("si", "සේවාව හඳුනා ගැනීම කාර්යබහුලයි"),
            Pair("de", "Service identifizieren ist beschäftigt"),
            Pair("hmn", "Txheeb xyuas cov kev pabcuam tsis khoom"),
            Pair("la", "COGNOSCO occupatus est religio"),
            Pair("yo", "Idanimọ Iṣẹ n ṣiṣẹ"),
            Pair("ha", "Gano sabis yana aiki"),
            Pair("bg", "Идентифицирането на услугата е зает"),
            Pair("fa", "شناسایی خدمات مشغول است"),
            Pair("ko", "서비스 식별 중입니다"),
            Pair("tl", "Kilalanin ang serbisyo ay abala"),
            Pair("cy", "Nodi gwasanaeth yn brysur"),
            Pair("gl", "Identificar o servizo está ocupado"),
            Pair("is", "Þekkja þjónustu er upptekinn"),
            Pair("ca", "Identificar el servei està ocupat"),
            Pair("ceb", "Ang pag-ila sa serbisyo busy"),
            Pair("ku", "Karûbarê nasnameyê mijûl e"),
            Pair("ga", "irbhís gnóthach"),
            Pair("ar", "خدمة التعرف مشغولة"),
            Pair("yi", "ידעניטיפיצירן דינסט איז פאַרנומען"),
            Pair("zh", "识别服务正忙"),
            Pair("zu", "Khomba insiza imatasa"),
            Pair("be", "Вызначэнне службы заняты"),
            Pair("pl", "Identyfikacja usługi jest zajęta"),
            Pair("ur", "سروس کی شناخت مصروف ہے"),
            Pair("ny", "Kuzindikira ntchito kumatanganidwa"),
            Pair("hr", "Identificirajte uslugu je zauzeta"),
            Pair("ro", "Identificați serviciul este ocupat"),
            Pair("et", "Teenuse tuvastamine on hõivatud"),
            Pair("ms", "Kenal pasti perkhidmatan sibuk"),
            Pair("az", "Müəyyənləşdirmə xidməti məşğuldur"),
            Pair("fy", "Identifisearje tsjinst is drok"),
            Pair("co", "Identificà u serviziu hè occupatu"),
            Pair("es", "Identificar el servicio está ocupado"),
            Pair("mg", "Fantaro fa sahirana ny serivisy"),
            Pair("eo", "Identigi servon estas okupita"),
            Pair("in", "Identifikasi layanan sedang sibuk"),
            Pair("ht", "Idantifye sèvis la okipe"),
            Pair("ps", "د خدماتو پیژندل بوخت بوخت دي"),
            Pair("hu", "A szolgáltatás azonosítása foglalt"),
            Pair("th", "ระบุบริการไม่ว่าง"),
            Pair("hi", "पहचान सेवा व्यस्त है"),
            Pair("fi", "Tunnista palvelu on varattu"),
            Pair("sl", "Prepoznavanje storitev je zasedena"),
            Pair("af", "Identifiseer diens is besig"),
            Pair("km", "កំណត់អត្តសញ្ញាណសេវាកម្មគឺរវល់"),
            Pair("mi", "Tautuhia te ratonga he pukumahi"),
            Pair("ne", "पहिचान गर्नुहोस् सेवा व्यस्त छ"),
        )
    }

    /**
     * Like the other tables, speechNoPutMapInit runs only when SpeechNoPutMap is first read.
     */
    val SpeechNoPutMap: HashMap<String, String> by lazy {
        speechNoPutMapInit()
    }

    val RecognizingMap: HashMap<String, String> by lazy {
        recognizingMapInit()
    }

    /**
     * Built once by entenTextMapInit on first read; its keys and values come only from that
     * function.
     */
    val entenTextMap: HashMap<String, String> by lazy {
        entenTextMapInit()
    }

    val textTranslatErrorMap: HashMap<String, String> by lazy {
        textTranslatErrorMapInit()
    }

    /**
     * Unlike the tables above, this is a single String computed once by supportLanguagesInit; how
     * languages are separated inside it is set by that function.
     */
    val supportLanguages: String by lazy {
        supportLanguagesInit()
    }

    /**
     * Also a single lazily built String; code that checks both language strings should parse them
     * in the same way.
     */
    val noSupportVoiceLanguages: String by lazy {
        noSupportVoiceLanguagesInit()
    }
}
