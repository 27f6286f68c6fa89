/*
 * Supplies speech-recognition error text keyed by language code, through a singleton object that
 * is itself a zero-argument function. Calling it runs invoke, which fills a new HashMap from a
 * fixed list of code-and-message pairs and returns it. Nothing is stored between calls. A caller
 * passes a language code to get on the returned map to receive that language's text.
 */
package com.cylerex.master.common

/**
 *  << speechRecognitionMap >>
 *
 *  - 언어 코드별 음성 인식 오류 메시지
 *
 */

internal object SpeechRecognitionMapInit: () -> HashMap<String, String>{
    /**
     * Builds and returns a new HashMap on every call, so each caller gets its own mutable copy and
     * changes to one never show up in another. Because the object implements () -> HashMap<String,
     * String>, it can be passed wherever a map factory of that type is expected, or called
     * directly as SpeechRecognitionMapInit(). Callers should cache the result if they look
     * messages up often, since every call rebuilds the whole table.
     */
    override fun invoke(): HashMap<String, String> {
        return hashMapOf(
            Pair("om", "Borgamding jeAmmlii hamaanfa.  tidja humay fayyadamaknnu."),
            Pair("ne", "तपाईंले के भन्नु भएको सुनेन, फेरि सुरू गर्न रेकर्डमा क्लिक गर्नुहोस्"),
            Pair("no", "Hørte ikke hva du sa, klikk på posten for å starte på nytt."),
            Pair("id", "Tidak mendengar apa yang Anda katakan, klik pada rekaman untuk memulai lagi."),
            // 같은 키이므로 이 항목이 위의 "id" 값을 덮어씀
            Pair("id", "Silakan coba lagi nanti"),
            Pair("te", "\u0c2e\u0c40\u0c30\u0c41 \u0c1a\u0c46\u0c2a\u0c4d\u0c2a\u0c3f\u0c28\u0c26\u0c3e\u0c28\u0c3f\u0c28\u0c3f \u0c35\u0c3f\u0c28\u0c32\u0c47\u0c26\u0c41, \u0c2e\u0c33\u0c4d\u0c32\u0c40 \u0c2a\u0c4d\u0c30\u0c3e\u0c30\u0c02\u0c2d\u0c3f\u0c02\u0c1a\u0c21\u0c3e\u0c28\u0c3f\u0c15\u0c3f \u0c30\u0c3f\u0c15\u0c3e\u0c30\u0c4d\u0c21\u0c41\u0c2a\u0c48 \u0c15\u0c4d\u0c32\u0c3f\u0c15\u0c4d \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f."),
            Pair("cy", "Heb glywed yr hyn a ddywedasoch, cliciwch ar y cofnod i ddechrau eto."),
            Pair("mk", "Не го слушнавте она што го кажавте, кликнете на рекордот за да започнете повторно."),
            Pair("ceb", "Wala makadungog kung unsa ang imong giingon, i-klik ang talaan aron magsugod pag-usab."),
            Pair("hy", "Չի լսել ձեր ասածը, կտտացրեք ռեկորդը, նորից սկսելու համար:"),
            Pair("gl", "Non escoitou o que dixo, fai clic no rexistro para comezar de novo."),
            Pair("ro", "Nu au auzit ce ați spus, faceți clic pe înregistrare pentru a începe din nou."),
            Pair("tl", "Hindi marinig ang sinabi mo, mag-click sa rekord upang magsimulang muli."),
            Pair("ht", "Pa t 'tande sa ou te di, klike sou dosye a yo kòmanse ankò."),
            Pair("ml", "നിങ്ങൾ പറഞ്ഞത് കേട്ടില്ല, വീണ്ടും ആരംഭിക്കാൻ റെക്കോർഡിൽ ക്ലിക്കുചെയ്യുക."),
            Pair("af", "Het nie gehoor wat jy gesê het nie, klik op die rekord om weer te begin."),
            Pair("sd", "\u0627\u0647\u0648 \u0646\u0647 \u067b\u068c\u0648 \u062c\u064a\u06aa\u0648 \u062a\u0648\u0647\u0627\u0646 \u0686\u064a\u0648\u060c \u067b\u064a\u0647\u0631 \u0634\u0631\u0648\u0639 \u06aa\u0631\u06bb \u0644\u0627\u0621 \u0631\u06aa\u0627\u0631\u068a \u062a\u064a \u06aa\u0644\u06aa \u06aa\u0631\u064a\u0648."),
            Pair("su", "Naha henteu ngupingkeun naon anu anjeun nyarios, klik dina catetan pikeun ngamimitian deui."),
            Pair("tg", "Он чизеро, ки гуфтед, шунид, сабтро клик кунед."),
            Pair("am", "የተናገሩትን አልሰማህም, እንደገና ለመጀመር በመዝገብ ላይ ጠቅ ያድርጉ."),
            Pair("el", "Δεν ακούσατε τι είπατε, κάντε κλικ στο αρχείο για να ξεκινήσετε ξανά."),
            Pair("bn", "আপনি যা বলেছিলেন তা শুনতে পাননি, আবার শুরু করতে রেকর্ডটি ক্লিক করুন।"),
            Pair("mg", "Tsy naheno izay nolazainao, tsindrio ny firaketana hanomboka indray."),
            Pair("st", "Ha a utloa seo o se buileng, tlanya rekoto ho qala hape."),
            Pair("lt", "Negirdėjote, ką pasakėte, spustelėkite įrašą, kad vėl pradėtumėte."),
            Pair("gd", "Cha chuala e na thuirt thu, cliog air a 'chlàr gus tòiseachadh a-rithist."),
            Pair("kk", "Сіз айтқаныңызды естімедім, Жазбаны қайтадан бастау үшін басыңыз."),
            Pair("ur", "آپ نے کیا کہا نہیں سن سکا، دوبارہ شروع کرنے کے لئے ریکارڈ پر کلک کریں."),
            Pair("lb", "Huel net wat Dir gesot hutt, klickt op de Rekord fir erëm ze starten."),
            Pair("hi", "आपने जो कहा वह नहीं सुना, फिर से शुरू करने के लिए रिकॉर्ड पर क्लिक करें।"),
            Pair("ga", "Níor chuala tú an méid a dúirt tú, cliceáil ar an taifead chun tosú arís."),
            Pair("si", "ඔබ කියූ දේ අසා නැත, නැවත ආරම්භ කිරීමේ වාර්තාව මත ක්ලික් කරන්න."),
            Pair("mn", "Таны хэлсэн зүйлийг сонсоогүй, бичлэг дээр дахин эхлүүлэхийн тулд бичлэг дээр дарна уу."),
            Pair("vi", "Không nghe thấy những gì bạn nói, nhấp vào bản ghi để bắt đầu lại."),
            Pair("fi", "Ei kuullut, mitä sanoitte, klikkaa ennätys aloittaa uudelleen."),
            Pair("ko", "당신이 말한 것을 듣지 못했고, 다시 시작하려면 레코드를 클릭하십시오."),
            Pair("ca", "No he sentit el que heu dit, feu clic al registre per començar de nou."),
            Pair("sr", "Нисам чуо шта сте рекли, кликните на записник да бисте започели поново."),
            Pair("so", "Ma maqlin waxaad dhahday, dhagsii diiwaanka si aad mar kale u bilowdo."),
            Pair("ta", " சொன்னது என்னவென்று கேட்கவில்லை, மீண்டும் தொடங்குவதற்கு பதிவை சொடுக்கவும்."),
            Pair("uk", "Не чула, що ви сказали, натисніть на запис, щоб почати знову."),
            Pair("sm", "Le i lagonaina mea na e fai mai ai, kiliki i le faamaumauga e toe amata."),
            Pair("ru", "Не слышал, что вы сказали, нажмите на запись, чтобы начать снова."),
            Pair("bg", "Не чух какво казахте, кликнете върху записа, за да започнете отново."),
            Pair("hr", "Nije čuo što ste rekli, kliknite na zapis da biste ponovno počeli."),
            Pair("ny", "Sanamve zomwe mwanena, dinani pa mbiri yoti muyambenso."),
            Pair("xh", "Khange ive into oyithethileyo, cofa kwirekhodi ukuqalisa kwakhona."),
            Pair("ar", "لم يسمع ما قلته، انقر فوق السجل للبدء من جديد."),
            Pair("ms", "Tidak mendengar apa yang anda katakan, klik pada rekod untuk memulakan lagi."),
            Pair("co", "Ùn hà intesu ciò chì avete dettu, cliccate nantu à u registru per inizià dinò."),
            Pair("pt", "Não ouvi o que você disse, clique no registro para começar de novo."),
            Pair("ps", "\u0647\u063a\u0647 \u0685\u0647 \u0646\u062f\u064a \u0627\u0648\u0631\u06cc\u062f\u0644\u064a \u0686\u06d0 \u062a\u0627\u0633\u0648 \u0648\u06cc\u0644\u064a \u06cc\u06d0 \u062f\u064a\u060c \u062f \u0628\u06cc\u0627 \u067e\u06cc\u0644 \u0644\u067e\u0627\u0631\u0647 \u067e\u0647 \u0631\u06cc\u06a9\u0627\u0631\u0689 \u06a9\u0644\u06cc\u06a9 \u0648\u06a9\u0693\u0626."),
            Pair("he", "לא שומע מה שאמרת, לחץ על הרשומה כדי להתחיל שוב."),
            Pair("it", "Non ho sentito quello che hai detto, fai clic sul record per ricominciare."),
            Pair("sn", "Haana kunzwa zvawataura, tinya pane rekodhi kuti utange zvakare."),
            Pair("en", "Did not hear what you said, click on the record to start again."),
            Pair("th", "ไม่ได้ยินสิ่งที่คุณพูดคลิกที่บันทึกเพื่อเริ่มต้นอีกครั้ง"),
            Pair("sl", "Nisem slišal, kaj ste rekli, kliknite na zapis, da se začne znova."),
            Pair("fr", "N'a pas entendu ce que vous avez dit, cliquez sur l'enregistrement pour recommencer."),
            Pair("zu", "Akazwanga ukuthi uthini, chofoza kurekhodi ukuze uqale futhi."),
            Pair("lo", "ບໍ່ໄດ້ຍິນສິ່ງທີ່ທ່ານເວົ້າ, ໃຫ້ຄລິກໃສ່ບັນທຶກເພື່ອເລີ່ມຕົ້ນໃຫມ່."),
            Pair("zh", "没有听清你说的话，点击录音重新开始。"),
            Pair("sq", "Nuk e dëgjoi atë që thua, klikoni në rekord për të filluar përsëri."),
            Pair("ky", "Сиз айтканыңызды уккан жок, кайра баштоо үчүн жазууну чыкылдатыңыз."),
            Pair("pl", "Nie słyszałem, co powiedziałeś, kliknij na rekord, aby rozpocząć ponownie."),
            Pair("da", "Hørte ikke, hvad du sagde, klik på posten for at starte igen."),
            Pair("nl", "Hoorde niet wat je zei, klik op het record om opnieuw te beginnen."),
            Pair("fy", "Hearde net wat jo seine, klikje op it rekord om opnij te begjinnen."),
            Pair("yi", "\u05d4\u05d0\u05d8 \u05e0\u05d9\u05d8 \u05d4\u05e2\u05e8\u05df \u05d5\u05d5\u05d0\u05b8\u05e1 \u05d0\u05d9\u05e8 \u05d4\u05d0\u05b8\u05d8 \u05d2\u05e2\u05d6\u05d0\u05d2\u05d8, \u05d2\u05d9\u05d8 \u05d3\u05d9 \u05e8\u05e2\u05e7\u05d0\u05b8\u05e8\u05d3 \u05e6\u05d5 \u05d0\u05b8\u05e0\u05d4\u05d9\u05d9\u05d1\u05df \u05d5\u05d5\u05d9\u05d3\u05e2\u05e8."),
            Pair("cs", "Slyšel, co jste řekl, klikněte na záznam znovu."),
            Pair("bs", "Nije čuo šta ste rekli, kliknite na zapis da biste ponovo započeli."),
            Pair("kn", "ನೀವು ಹೇಳಿದ್ದನ್ನು ಕೇಳಲಿಲ್ಲ, ಮತ್ತೆ ಪ್ರಾರಂಭಿಸಲು ದಾಖಲೆಯ ಮೇಲೆ ಕ್ಲಿಕ್ ಮಾಡಿ."),
            Pair("eo", "Ne aŭdis, kion vi diris, alklaku la rekordon por rekomenci."),
            Pair("lv", "Nebedzināja, ko jūs teicāt, noklikšķiniet uz ieraksta, lai sāktu vēlreiz."),
            Pair("az", "Dediklərinizi eşitmədim, yenidən başlamaq üçün rekord vurun."),
            Pair("hu", "Nem hallotta, amit mondott, kattintson a rekordra, hogy újra elinduljon."),
            Pair("eu", "Esan duzuna ez zuen entzun, egin klik berriro hasteko erregistroan."),
            Pair("yo", "Ko gbọ ohun ti o sọ, tẹ lori igbasilẹ lati bẹrẹ lẹẹkansi."),
            Pair("nb", "Hørte ikke hva du sa, klikk på posten for å starte på nytt."),
            Pair("is", "Heyrði ekki hvað þú sagðir, smelltu á skrá til að byrja aftur."),
            Pair("fa", "شنیدن آنچه شما گفتید، روی رکورد کلیک کنید تا دوباره شروع کنید."),
            Pair("uz", "Siz aytganlaringizni eshitmadi, yana boshlash uchun yozuvni bosing."),
            Pair("sv", "Hörde inte vad du sa, klicka på posten för att starta igen."),
            Pair("la", "Non audiam te inquit, preme in censu ut satus iterum."),
            Pair("mt", "Ma semgħux dak li għidt, ikklikkja fuq ir-rekord biex terġa 'tibda."),
            Pair("be", "Не чуў, што вы сказалі, націсніце на запіс, каб пачаць зноў."),
            Pair("mi", "Kaore i rongo i taau i korero, paatohia te rekoata kia tiimata ano."),
            Pair("et", "Ei kuulnud, mida sa ütlesid, klõpsake uuesti käivitamiseks rekord."),
            Pair("ka", "არ ისმის, რასაც თქვით, დააწკაპუნეთ ჩანაწერის დაწყებამდე."),
            Pair("ku", "Tiştê ku we digihîne bihîst, li ser tomarê bikirtînin da ku dîsa dest pê bikin."),
            Pair("sw", "Haikusikia kile ulichosema, bofya kwenye rekodi ili uanze tena."),
            Pair("mr", "आपण जे सांगितले ते ऐकले नाही, पुन्हा सुरू करण्यासाठी रेकॉर्डवर क्लिक करा."),
            Pair("haw", "ʻAʻole i lohe i nā mea āu i'ōlelo mai ai, kaomi ma ka palapala e hoʻomaka hou."),
            Pair("jw", "Ora krungu apa sing sampeyan ujar, klik rekaman kanggo miwiti maneh."),
            Pair("ha", "Bai ji abin da kuka fada ba, danna kan rikodin don farawa."),
            Pair("ja", "あなたが言ったことを聞いていませんでした、もう一度始めるためにレコードをクリックしてください。"),
            Pair("in", "Tidak mendengar apa yang Anda katakan, klik pada catatan untuk memulai lagi."),
            Pair("tr", "Ne dediğini duymadım, tekrar başlamak için kaydı tıklayın."),
            Pair("ig", "Anụghị ihe ị kwuru, pịa na ndekọ ka ịmalite ọzọ."),
            Pair("km", "\u1798\u17b7\u1793\u1794\u17b6\u1793 hear \u17a2\u17d2\u179c\u17b8\u178a\u17c2\u179b\u17a2\u17d2\u1793\u1780\u1794\u17b6\u1793\u1793\u17b7\u1799\u17b6\u1799\u1785\u17bb\u1785\u179b\u17be\u1780\u17c6\u178e\u178f\u17cb\u178f\u17d2\u179a\u17b6\u178a\u17be\u1798\u17d2\u1794\u17b8\u1785\u17b6\u1794\u17cb\u1795\u17d2\u178f\u17be\u1798\u1798\u17d2\u178f\u1784\u1791\u17c0\u178f\u17d4"),
            Pair("es", "No escuchó lo que dijiste, haz clic en el registro para comenzar de nuevo."),
            Pair("de", "Hat nicht gehört, was Sie gesagt haben, klicken Sie auf den Datensatz, um erneut zu beginnen."),
            Pair("gu", "તમે જે કહ્યું તે સાંભળ્યું ન હતું, ફરીથી પ્રારંભ કરવા માટે રેકોર્ડ પર ક્લિક કરો."),
            Pair("my", "\u1019\u1004\u103a\u1038\u1015\u103c\u1031\u102c\u1010\u102c\u1000\u102d\u102f\u1019\u1000\u103c\u102c\u1038\u101b\u1018\u1030\u1038, \u1014\u1031\u102c\u1000\u103a\u1010\u1005\u103a\u1001\u102b\u1011\u1015\u103a\u1005\u1031\u102c\u1004\u103a\u1038\u1016\u102d\u102f\u1037\u1005\u1036\u1001\u103b\u102d\u1014\u103a\u1010\u1004\u103a\u1000\u102d\u102f\u1014\u103e\u102d\u1015\u103a\u1015\u102b\u104b"),
            Pair("pa", "\u0a1c\u0a4b \u0a24\u0a41\u0a38\u0a40\u0a02 \u0a15\u0a3f\u0a39\u0a3e \u0a38\u0a40, \u0a09\u0a38 \u0a28\u0a42\u0a70 \u0a28\u0a39\u0a40\u0a02 \u0a38\u0a41\u0a23\u0a3f\u0a06, \u0a26\u0a41\u0a2c\u0a3e\u0a30\u0a3e \u0a38\u0a3c\u0a41\u0a30\u0a42 \u0a15\u0a30\u0a28 \u0a32\u0a08 \u0a30\u0a3f\u0a15\u0a3e\u0a30\u0a21 \u0a24\u0a47 \u0a15\u0a32\u0a3f\u0a15 \u0a15\u0a30\u0a4b.")
        )
    }
}
