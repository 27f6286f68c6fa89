/*
 * Supplies a table that maps a language code to a one-sentence message asking the user to press
 * Record again because no voice input arrived. One invoke builds and returns the whole table in a
 * single expression, so the object has no fields and caches nothing. A caller gets the map and
 * then reads the entry for its current language code. No call order is required, and repeated
 * calls return equal but separate maps, so no state is shared between calls or threads.
 */
package com.cylerex.master.common

/**
 * Stateless function object that returns the fallback prompt shown when a recording captured no
 * speech, keyed by language code. Because it is a Kotlin object typed as a function, callers can
 * pass it where a no-argument map supplier is expected, or call it as SpeechNoPutMapInit() to
 * get the table. The entries are kept in code rather than in resources, so adding or changing a
 * language means editing the list below.
 */
object SpeechNoPutMapInit : (() -> HashMap<String, String>) {

    /**
     * Each call builds a new HashMap with more than a hundred entries, so a caller that looks up
     * messages often can keep one result rather than calling again. Because the map is new and
     * mutable, a caller may add, replace or remove entries in its copy without changing what later
     * calls return. The values are plain text with no format placeholders, so they can be shown as
     * they are. Iteration order follows hashing, not the order of the list below. Any code that
     * shows entries in a list should sort them first.
     */
    override fun invoke(): HashMap<String, String> {
        // Keys are bare lowercase language codes of two or three letters, such as "en", "haw" and
        // "ceb". Lookup uses exact string equality, so "fr" finds the French text, but "FR" or
        // "fr-FR" returns null, as does any code not listed. A caller must therefore trim a locale
        // to its lowercase language part and choose its own fallback, for example the "en" entry,
        // when the result is null. Both "id" and "in" are present, because older Java Locale code
        // reports Indonesian as "in", and both "no" and "nb" are present too. hashMapOf inserts
        // pairs in order, so a repeated key would silently keep only the later text.
        return hashMapOf(
            Pair("om", "ttiziraleoota, Hunay fayyadamaknnu."),
            Pair("no", "Klikk på Record for å starte på nytt uten taleinngang."),
            Pair("id", "Tanpa input suara apa pun, klik Rekam untuk memulai lagi"),
            Pair(
                "ta", "எந்த குரல் உள்ளீடு இல்லாமல், மீண்டும் தொடங்க பதிவு கிளிக் செய்யவும்."
            ),
            Pair("vi", "Không có bất kỳ đầu vào bằng giọng nói, nhấp vào Ghi để bắt đầu lại."),
            Pair(
                "ml", "ഒരു വോയ്സ് ഇൻപുട്ടും ഇല്ലാതെ, വീണ്ടും ആരംഭിക്കാൻ റെക്കോർഡ് ക്ലിക്കുചെയ്യുക."
            ),
            Pair("sw", "Bila pembejeo yoyote ya sauti, bofya rekodi ili uanze tena."),
            Pair(
                "my", "မည်သည့်အသံထည့်သွင်းမှုမရှိပါကထပ်မံစတင်ရန်စံချိန်တင်ကိုနှိပ်ပါ။"
            ),
            Pair("nl", "Zonder enige steminvoer, klikt u op Record om opnieuw te starten."),
            Pair(
                "lt", "Be jokios balso įvesties spustelėkite Įrašyti, kad vėl pradėtumėte."
            ),
            Pair(
                "ru", "Без какого-либо голосового ввода нажмите «Запись», чтобы начать снова."
            ),
            Pair(
                "gu", "કોઈપણ વૉઇસ ઇનપુટ વિના, ફરીથી પ્રારંભ કરવા માટે રેકોર્ડ ક્લિક કરો."
            ),
            Pair(
                "mt", "Mingħajr ebda input tal-vuċi, ikklikkja rekord biex terġa 'tibda."
            ),
            Pair(
                "fa", "بدون هیچ ورودی صوتی، روی ضبط کلیک کنید تا دوباره شروع کنید."
            ),
            Pair(
                "st", "Ntle le tlhahiso ea lentsoe, tlanya rekoto ho qala hape."
            ),
            Pair(
                "so", "Iyada oo aan wax cod lahayn oo cod ah, guji Diiwaanka si aad mar kale u bilowdo."
            ),
            Pair(
                "jw", "Tanpa input swara, klik Rekam kanggo miwiti maneh."
            ),
            Pair(
                "ar", "بدون أي إدخال صوتي، انقر فوق سجل للبدء من جديد."
            ),
            Pair("en", "Without any voice input, click Record to start again."),
            Pair(
                "mn", "Дуут оролтгүйгээр дахин эхлүүлэхийн тулд бичлэг дээр дарна уу."
            ),
            Pair(
                "lb", "Ouni Voice Input, klickt op Rekord fir erëm unzefänken."
            ),
            Pair(
                "sm", "Aunoa ma ni leo leo, kiliki Faamaumauga E toe amata."
            ),
            Pair(
                "lv", "Bez balss ievades noklikšķiniet uz ierakstīt, lai sāktu vēlreiz."
            ),
            Pair(
                "su", "Tanpa input sora, klik catetan pikeun ngamimitian deui."
            ),
            Pair("ka", "ყოველგვარი ხმის შეყვანის გარეშე, დააჭირეთ ჩანაწერის დაწყებას."),
            Pair(
                "uk", "Без будь-якого голосового входу натисніть кнопку Запис, щоб почати знову."
            ),
            Pair(
                "lo", "ໂດຍບໍ່ມີການປ້ອນຂໍ້ຄວາມໃດໆ, ກົດປຸ່ມເພື່ອເລີ່ມຕົ້ນໃຫມ່."
            ),
            Pair(
                "haw", "Me kaʻole o nā leo leo, kaomi i ka palapala e hoʻomaka hou."
            ),
            Pair(
                "az", "Heç bir səs girişi olmadan yenidən başlamaq üçün qeyd vurun."
            ),
            Pair(
                "sn", "Pasina chero izwi rekutaura, tinya rekodhi kuti utange zvakare."
            ),
            Pair(
                "mk", "Без внес на глас, кликнете Record за да започнете повторно."
            ),
            Pair("uz", "Ovozni kiritmasdan, yana boshlash uchun Yozish-ni bosing."),
            Pair("fr", "Sans aucune entrée vocale, cliquez sur Enregistrer pour recommencer."),
            Pair(
                "kk", "Дауыстық кіріс болмаса, қайтадан бастау үшін Жазу түймесін басыңыз."
            ),
            Pair(
                "ky", "Эч кандай үн киргизбестен, кайра баштоо үчүн Жазууну чыкылдатыңыз."
            ),
            Pair("sv", "Klicka utan någon röstingång, klicka på Spela in för att starta igen."),
            Pair("sk", "Bez akéhokoľvek hlasového vstupu, kliknutím na tlačidlo Record sa znova spustíte."),
            Pair("xh", "Ngaphandle kwemveliso yelizwi, cofa irekhodi ukuqala kwakhona."),
            Pair(
                "bn", "কোন ভয়েস ইনপুট ছাড়া, আবার শুরু করার জন্য রেকর্ড ক্লিক করুন।"
            ),
            Pair(
                "sd", "بغير ڪنهن وا\ufffd f Datensatz, um erneut zu beginnen."
            ),
            Pair(
                "be", "Без якога-небудзь галасавога ўваходу, націсніце кнопку, каб пачаць зноў."
            ),
            Pair(
                "kn", "ಯಾವುದೇ ಧ್ವನಿ ಇನ್ಪುಟ್ ಇಲ್ಲದೆ, ಮತ್ತೆ ಪ್ರಾರಂಭಿಸಲು ರೆಕಾರ್ಡ್ ಕ್ಲಿಕ್ ಮಾಡಿ."
            ),
            Pair("pt", "Sem qualquer entrada de voz, clique em Gravar para começar novamente."),
            Pair(
                "hy", "Առանց ձայնային մուտքագրման, կտտացրեք Record- ը, նորից սկսելու համար:"
            ),
            Pair("it", "Senza alcun ingresso vocale, fare clic su Registra per ricominciare."),
            Pair("sq", "Pa ndonjë hyrje zanore, klikoni Regjistro për të filluar përsëri."),
            Pair(
                "mr", "कोणत्याही व्हॉइस इनपुटशिवाय, पुन्हा सुरू करण्यासाठी रेकॉर्ड क्लिक करा."
            ),
            Pair(
                "cs", "Bez jakéhokoliv hlasového vstupu klepněte na tlačítko Znovu začít znovu."
            ),
            Pair("nb", "Uten stemmeinngang, klikk på Record for å starte på nytt."),
            Pair(
                "pa", "ਬਿਨਾਂ ਕਿਸੇ ਵੌਇਸ ਇੰਪੁੱਟ ਦੇ, ਦੁਬਾਰਾ ਸ਼ੁਰੂ ਕਰਨ ਲਈ ਰਿਕਾਰਡ ਤੇ ਕਲਿਕ ਕਰੋ."
            ),
            Pair(
                "el", "Χωρίς φωνητική είσοδο, κάντε κλικ στην επιλογή Εγγραφή για να ξεκινήσετε ξανά."
            ),
            Pair("ig", "Enweghị ndenye olu ọ bụla, pịa ndekọ ka ị bido ọzọ."),
            Pair("sr", "Без икакве гласовне уноса кликните на Сними да бисте започели поново."),
            Pair(
                "gd", "Gun taic guth sam bith, cliog air Clàr gus tòiseachadh a-rithist."
            ),
            Pair(
                "te", "ఏ వాయిస్ ఇన్పుట్ లేకుండా, మళ్లీ ప్రారంభించడానికి రికార్డు క్లిక్ చేయండి."
            ),
            Pair(
                "si", "කිසිදු හ voice ආදානයකින් තොරව, නැවත ආරම්භ කිරීමට පටිගත කරන්න ක්ලික් කරන්න."
            ),
            Pair(
                "hmn", "Yog tsis muaj ib lub suab tawm tswv yim, nyem cov ntaub ntawv kom pib dua."
            ),
            Pair("la", "Sine ulla vox initus, click to Record satus iterum."),
            Pair("yo", "Laisi titẹ sii Ohùn kan, tẹ Igbasile lati bẹrẹ lẹẹkansi."),
            Pair("ha", "Ba tare da wani wuri na murya ba, danna Yi rikodin don farawa."),
            Pair(
                "is", "Án einhverrar raddatengingar skaltu smella á Upptöku til að byrja aftur."
            ),
            Pair("af", "Sonder enige steminvoer, klik rekord om weer te begin."),
            Pair("ko", "음성 입력이 없으면 레코드를 클릭하여 다시 시작하십시오."),
            Pair("tl", "Nang walang anumang input ng boses, i-click ang Record upang magsimulang muli."),
            Pair("cy", "Heb fewnbwn llais, cliciwch Cofnod i ddechrau eto."),
            Pair("gl", "Sen ningunha entrada de voz, faga clic en Gravar para comezar de novo."),
            Pair("pl", "Bez wejścia głosowego kliknij przycisk Zapisz, aby rozpocząć ponownie."),
            Pair("ca", "Sense cap entrada de veu, feu clic a Record per començar de nou."),
            Pair(
                "ceb", "Kung wala ang bisan unsang pag-input sa tingog, i-klik ang rekord aron magsugod pag-usab."
            ),
            Pair("ku", "Bêyî enterek dengê, tomar bikirtînin da ku dîsa dest pê bikin."),
            Pair(
                "am", "ያለ ምንም የድምፅ ግብዓት ሳይኖር እንደገና ለመጀመር ቅሬታ ጠቅ ያድርጉ."
            ),
            Pair("he", "ללא כל קלט קולי, לחץ על הרשומה כדי להתחיל שוב."),
            Pair(
                "et", "Ilma hääle sisendita klõpsake uuesti käivitamiseks nuppu Salvestage."
            ),
            Pair(
                "yi", "אָן קיין קול אַרייַנשרייַב, גיט רעקאָרד צו אָנהייבן ווידער."
            ),
            Pair("zh", "没有任何语音输入，点击录音重新开始。"),
            Pair("zu", "Ngaphandle kokufaka izwi, chofoza u-Qopha ukuze uqale futhi."),
            Pair(
                "bg", "Без никакъв гласов вход щракнете върху Запис, за да започн"
            ),
            Pair(
                "ny", "Popanda kuyitanitsa mawu, dinani Record kuti muyambenso."
            ),
            Pair(
                "hr", "Bez ikakvog unosa glasa kliknite Zapis da biste ponovno pokrenuli."
            ),
            Pair(
                "ro", "Fără o intrare vocală, faceți clic pe Înregistrare pentru a începe din nou."
            ),
            Pair(
                "eu", "Ahotsik sartu gabe, egin klik erregistroa berriro hasteko."
            ),
            Pair(
                "ms", "Tanpa sebarang input suara, klik Rekod untuk memulakan lagi."
            ),
            Pair(
                "ga", "Gan aon ionchur gutha, cliceáil Taifead le tosú arís."
            ),
            Pair("fy", "Sûnder elke stimynput, klikje op Record om opnij te begjinnen."),
            Pair("co", "Senza alcuna input di voce, cliccate nantu à u registru per inizià di novu."),
            Pair(
                "es", "Sin ninguna entrada de voz, haga clic en Grabar para comenzar de nuevo."
            ),
            Pair(
                "mg", "Raha tsy misy fidiram-peo, tsindrio ny firaketana an-tsoratra mba hanomboka indray."
            ),
            Pair("eo", "Sen iu ajn voĉa enigo, alklaku rekordon por rekomenci."),
            Pair("in", "Tanpa input suara, klik Rekam untuk memulai lagi."),
            Pair("ht", "San yo pa nenpòt ki opinyon vwa, klike sou dosye yo kòmanse ankò."),
            Pair("ps", "پرته د غږ انکشن پرته، د بیا پیل لپاره ریکارډ کلیک وکړئ."),
            Pair("hu", "Hangbevitel nélkül kattintson a Record gombra, hogy újrainduljon."),
            Pair(
                "th", "ไม่มีอินพุตเสียงใด ๆ ให้คลิกบันทึกเพื่อเริ่มอีกครั้ง"
            ),
            Pair("hi", "किसी भी आवाज इनपुट के बिना, फिर से शुरू करने के लिए रिकॉर्ड पर क्लिक करें।"),
            Pair(
                "fi", "Napsauta uudelleen äänituloa, kun haluat aloittaa uudelleen."
            ),
            Pair(
                "sl", "Brez glasovnega vnosa kliknite Snemanje, da se začne znova."
            ),
            Pair(
                "da", "Uden nogen stemmeindgang skal du klikke på RECORD for at starte igen."
            ),
            Pair(
                "km", "ដោយគ្មានការបញ្ចូលសំឡេងសូមចុចកំណត់ត្រាដើម្បីចាប់ផ្តើមម្តងទៀត។"
            ),
            Pair(
                "mi", "Ki te kore he whakauru reo, pāwhiritia te rekoata kia timata ano."
            ),
            Pair(
                "ne", "कुनै पनि भ्वाइस इनपुट बिना, फेरि सुरु गर्न रेकर्ड क्लिक गर्नुहोस्।"
            )
        )
    }
}
