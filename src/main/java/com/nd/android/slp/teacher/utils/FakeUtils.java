/*
 * Maps each integer from 0 through 799 to its square, spread across thirty-seven static methods
 * that each hold a switch over one contiguous block of labels and return -1 for any other input.
 * The blocks are 22 labels wide: fake0 takes 0 to 21, fake1 takes 22 to 43, and so on up to
 * fake35, which takes 770 to 791. The last method, fake36, holds only 792 to 799. The blocks
 * neither overlap nor leave gaps, so for any n in 0..799 exactly one method returns n squared,
 * namely fakeK with K = n / 22 in integer division, and every other method returns -1. No method
 * reads or writes shared state, so the methods can be called in any order and from any thread.
 */
package com.nd.android.slp.teacher.utils;

/**
 * Holds no fields, so every result is fixed by the case labels alone and repeated calls with the
 * same n always give the same answer. The largest value any method can return is 638401, far below
 * Integer.MAX_VALUE, so no entry overflows int.
 */
public class FakeUtils {
    /**
     * The constructor is public although every other member is static.
     */
    public FakeUtils() {
    }

    /**
     * Returns n * n for n from 0 through 21 and -1 otherwise; the result is read from the matching
     * case label, not computed. Example: fake0(12) jumps to case 12 and returns 144, which equals
     * 12 * 12. fake0(22) matches no label and returns -1, because 22 begins the block held by
     * fake1.
     */
    public static int fake0(int n) {
        // The switch has no default branch, so an unmatched n leaves the switch without returning
        // and reaches the -1 after it; the same shape repeats in every method below.
        switch (n) {
            // Label 0 yields 0, which is a real square, so a caller telling a hit from a miss must
            // compare against -1 and never treat a zero result as "not found".
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 4;
            case 3:
                return 9;
            case 4:
                return 16;
            case 5:
                return 25;
            case 6:
                return 36;
            case 7:
                return 49;
            case 8:
                return 64;
            case 9:
                return 81;
            case 10:
                return 100;
            case 11:
                return 121;
            case 12:
                return 144;
            case 13:
                return 169;
            case 14:
                return 196;
            case 15:
                return 225;
            case 16:
                return 256;
            case 17:
                return 289;
            case 18:
                return 324;
            case 19:
                return 361;
            case 20:
                return 400;
            case 21:
                return 441;
        }
        // Reached for every n outside 0..21, including all negatives. The block formula n / 22
        // sends a negative such as -5 to index 0 because Java division truncates toward zero, but
        // fake0 still returns -1 here, so the formula only picks a real block for n from 0 through
        // 799.
        return -1;
    }

    /**
     * Holds labels 22 through 43, starting right where fake0 stops. Example: 30 / 22 = 1 picks
     * this block, and fake1(30) returns 900 = 30 * 30. fake1(21) returns -1 because 21 belongs to
     * fake0.
     */
    public static int fake1(int n) {
        switch (n) {
            // Each result here is the one before it plus 2n - 1 for the new label n. For example,
            // 484 = 441 + 43, where 441 is fake0's answer for 21.
            case 22:
                return 484;
            case 23:
                return 529;
            case 24:
                return 576;
            case 25:
                return 625;
            case 26:
                return 676;
            case 27:
                return 729;
            case 28:
                return 784;
            case 29:
                return 841;
            case 30:
                return 900;
            case 31:
                return 961;
            case 32:
                return 1024;
            case 33:
                return 1089;
            case 34:
                return 1156;
            case 35:
                return 1225;
            case 36:
                return 1296;
            case 37:
                return 1369;
            case 38:
                return 1444;
            case 39:
                return 1521;
            case 40:
                return 1600;
            case 41:
                return 1681;
            case 42:
                return 1764;
            case 43:
                return 1849;
        }
        // Any n below 22 or above 43 ends here. Both neighbouring blocks begin or end one step
        // away, so 21 and 44 are the nearest misses.
        return -1;
    }

    /**
     * Covers 44 through 65. Example: 44 / 22 = 2 selects this block, and fake2(44) returns 1936 =
     * 44 * 44. The next label adds 2 * 45 - 1 = 89, giving 2025 for 45.
     */
    public static int fake2(int n) {
        switch (n) {
            case 44:
                return 1936;
            case 45:
                return 2025;
            case 46:
                return 2116;
            case 47:
                return 2209;
            case 48:
                return 2304;
            case 49:
                return 2401;
            case 50:
                return 2500;
            case 51:
                return 2601;
            case 52:
                return 2704;
            case 53:
                return 2809;
            case 54:
                return 2916;
            case 55:
                return 3025;
            case 56:
                return 3136;
            case 57:
                return 3249;
            case 58:
                return 3364;
            case 59:
                return 3481;
            case 60:
                return 3600;
            case 61:
                return 3721;
            case 62:
                return 3844;
            case 63:
                return 3969;
            // Label 64 returns 4096, which is also 2 to the 12th. Powers of two get no special
            // handling and sit among the other labels.
            case 64:
                return 4096;
            case 65:
                return 4225;
        }
        // n = 66 lands here, since 66 opens fake3's block.
        return -1;
    }

    /**
     * Covers 66 through 87. Example: fake3(70) returns 4900 = 70 * 70. fake3(88) returns -1
     * because 88 / 22 = 4 points to fake4.
     */
    public static int fake3(int n) {
        switch (n) {
            case 66:
                return 4356;
            case 67:
                return 4489;
            case 68:
                return 4624;
            case 69:
                return 4761;
            case 70:
                return 4900;
            case 71:
                return 5041;
            case 72:
                return 5184;
            case 73:
                return 5329;
            case 74:
                return 5476;
            case 75:
                return 5625;
            case 76:
                return 5776;
            case 77:
                return 5929;
            case 78:
                return 6084;
            case 79:
                return 6241;
            case 80:
                return 6400;
            case 81:
                return 6561;
            case 82:
                return 6724;
            case 83:
                return 6889;
            case 84:
                return 7056;
            case 85:
                return 7225;
            case 86:
                return 7396;
            case 87:
                return 7569;
        }
        // Misses include both 65, held by fake2, and 88, held by fake4.
        return -1;
    }

    /**
     * Covers 88 through 109. Example: 100 / 22 = 4 selects this block, and fake4(100) returns
     * 10000. That is the first five-digit result, since 99 still gives 9801.
     */
    public static int fake4(int n) {
        switch (n) {
            case 88:
                return 7744;
            case 89:
                return 7921;
            case 90:
                return 8100;
            case 91:
                return 8281;
            case 92:
                return 8464;
            case 93:
                return 8649;
            case 94:
                return 8836;
            case 95:
                return 9025;
            case 96:
                return 9216;
            case 97:
                return 9409;
            case 98:
                return 9604;
            case 99:
                return 9801;
            // The only label in this block whose square is a round power of ten: 100 * 100 =
            // 10000.
            case 100:
                return 10000;
            case 101:
                return 10201;
            case 102:
                return 10404;
            case 103:
                return 10609;
            case 104:
                return 10816;
            case 105:
                return 11025;
            case 106:
                return 11236;
            case 107:
                return 11449;
            case 108:
                return 11664;
            case 109:
                return 11881;
        }
        // Reached for n outside 88..109; for example, fake4(110) returns -1 and the caller must go
        // to fake5 for 12100.
        return -1;
    }

    /**
     * Covers 110 through 131. Example: 120 / 22 = 5 selects this block, and fake5(120) returns
     * 14400 = 120 * 120.
     */
    public static int fake5(int n) {
        switch (n) {
            case 110:
                return 12100;
            case 111:
                return 12321;
            case 112:
                return 12544;
            case 113:
                return 12769;
            case 114:
                return 12996;
            case 115:
                return 13225;
            case 116:
                return 13456;
            case 117:
                return 13689;
            case 118:
                return 13924;
            case 119:
                return 14161;
            case 120:
                return 14400;
            case 121:
                return 14641;
            case 122:
                return 14884;
            case 123:
                return 15129;
            case 124:
                return 15376;
            case 125:
                return 15625;
            case 126:
                return 15876;
            // Label 127 gives 16129 and the next label, 128, gives 16384; the step between them is
            // 2 * 128 - 1 = 255, matching the pattern that holds across every method.
            case 127:
                return 16129;
            case 128:
                return 16384;
            case 129:
                return 16641;
            case 130:
                return 16900;
            case 131:
                return 17161;
        }
        // Any n outside 110..131 ends here, such as 132, which opens fake6.
        return -1;
    }

    /**
     * Covers 132 through 153. Example: fake6(140) returns 19600 = 140 * 140, and 140 / 22 = 6
     * confirms this is the block to ask.
     */
    public static int fake6(int n) {
        switch (n) {
            case 132:
                return 17424;
            case 133:
                return 17689;
            case 134:
                return 17956;
            case 135:
                return 18225;
            case 136:
                return 18496;
            case 137:
                return 18769;
            case 138:
                return 19044;
            case 139:
                return 19321;
            case 140:
                return 19600;
            case 141:
                return 19881;
            case 142:
                return 20164;
            case 143:
                return 20449;
            case 144:
                return 20736;
            case 145:
                return 21025;
            case 146:
                return 21316;
            case 147:
                return 21609;
            case 148:
                return 21904;
            case 149:
                return 22201;
            // Label 150 gives 22500, the midpoint check for this block: 150 * 150.
            case 150:
                return 22500;
            case 151:
                return 22801;
            case 152:
                return 23104;
            case 153:
                return 23409;
        }
        // n = 154 and above, as well as anything under 132, return -1 from this method.
        return -1;
    }

    /**
     * Covers 154 through 175. Example: 160 / 22 = 7 selects this block, and fake7(160) returns
     * 25600 = 160 * 160.
     */
    public static int fake7(int n) {
        switch (n) {
            case 154:
                return 23716;
            case 155:
                return 24025;
            case 156:
                return 24336;
            case 157:
                return 24649;
            case 158:
                return 24964;
            case 159:
                return 25281;
            case 160:
                return 25600;
            case 161:
                return 25921;
            case 162:
                return 26244;
            case 163:
                return 26569;
            case 164:
                return 26896;
            case 165:
                return 27225;
            case 166:
                return 27556;
            case 167:
                return 27889;
            case 168:
                return 28224;
            case 169:
                return 28561;
            case 170:
                return 28900;
            case 171:
                return 29241;
            case 172:
                return 29584;
            case 173:
                return 29929;
            case 174:
                return 30276;
            // Label 175 is the block's last entry, 30625; label 176 continues in fake8 with 30976
            // = 30625 + 351.
            case 175:
                return 30625;
        }
        // Falls through for every label outside 154..175.
        return -1;
    }

    /**
     * Covers 176 through 197. Example: fake8(180) returns 32400 = 180 * 180, and 180 / 22 = 8.
     */
    public static int fake8(int n) {
        switch (n) {
            case 176:
                return 30976;
            case 177:
                return 31329;
            case 178:
                return 31684;
            case 179:
                return 32041;
            case 180:
                return 32400;
            // Label 181 gives 32761, the last result that still fits in a Java short, whose
            // maximum is 32767.
            case 181:
                return 32761;
            // From label 182 on, results exceed 32767 (182 * 182 = 33124), so narrowing any of
            // these results to short would wrap around to a negative number.
            case 182:
                return 33124;
            case 183:
                return 33489;
            case 184:
                return 33856;
            case 185:
                return 34225;
            case 186:
                return 34596;
            case 187:
                return 34969;
            case 188:
                return 35344;
            case 189:
                return 35721;
            case 190:
                return 36100;
            case 191:
                return 36481;
            case 192:
                return 36864;
            case 193:
                return 37249;
            case 194:
                return 37636;
            case 195:
                return 38025;
            case 196:
                return 38416;
            case 197:
                return 38809;
        }
        // Reached for any n outside 176..197, so fake8(198) returns -1 and 198 must be looked up
        // in fake9.
        return -1;
    }

    /**
     * Covers 198 through 219. Example: 200 / 22 = 9 selects this block, and fake9(200) returns
     * 40000 = 200 * 200.
     */
    public static int fake9(int n) {
        switch (n) {
            case 198:
                return 39204;
            case 199:
                return 39601;
            case 200:
                return 40000;
            case 201:
                return 40401;
            case 202:
                return 40804;
            case 203:
                return 41209;
            case 204:
                return 41616;
            case 205:
                return 42025;
            case 206:
                return 42436;
            case 207:
                return 42849;
            case 208:
                return 43264;
            case 209:
                return 43681;
            case 210:
                return 44100;
            case 211:
                return 44521;
            case 212:
                return 44944;
            case 213:
                return 45369;
            case 214:
                return 45796;
            case 215:
                return 46225;
            case 216:
                return 46656;
            case 217:
                return 47089;
            case 218:
                return 47524;
            case 219:
                return 47961;
        }
        // Every n outside 198..219 reaches this -1, including 220, which opens fake10.
        return -1;
    }

    /**
     * Covers 220 through 241. Example: fake10(225) returns 50625 = 225 * 225, since 225 / 22 = 10.
     */
    public static int fake10(int n) {
        switch (n) {
            case 220:
                return 48400;
            case 221:
                return 48841;
            case 222:
                return 49284;
            case 223:
                return 49729;
            case 224:
                return 50176;
            case 225:
                return 50625;
            case 226:
                return 51076;
            case 227:
                return 51529;
            case 228:
                return 51984;
            case 229:
                return 52441;
            case 230:
                return 52900;
            case 231:
                return 53361;
            case 232:
                return 53824;
            case 233:
                return 54289;
            case 234:
                return 54756;
            case 235:
                return 55225;
            case 236:
                return 55696;
            case 237:
                return 56169;
            case 238:
                return 56644;
            case 239:
                return 57121;
            // Label 240 gives 57600; 240 = 22 * 10 + 20, so it is the 21st label in this 22-label
            // block.
            case 240:
                return 57600;
            case 241:
                return 58081;
        }
        // Any n below 220 or above 241 ends here.
        return -1;
    }

    /**
     * Covers 242 through 263. Example: fake11(250) returns 62500 = 250 * 250, and 250 / 22 = 11.
     */
    public static int fake11(int n) {
        switch (n) {
            case 242:
                return 58564;
            case 243:
                return 59049;
            case 244:
                return 59536;
            case 245:
                return 60025;
            case 246:
                return 60516;
            case 247:
                return 61009;
            case 248:
                return 61504;
            case 249:
                return 62001;
            case 250:
                return 62500;
            case 251:
                return 63001;
            case 252:
                return 63504;
            case 253:
                return 64009;
            case 254:
                return 64516;
            // Label 255 gives 65025, the last result at or below 65535, the largest value a Java
            // char can hold.
            case 255:
                return 65025;
            // Label 256 gives 65536, which is 2 to the 16th and one more than the char maximum.
            // From here on, a narrowing cast to char would lose the high bits.
            case 256:
                return 65536;
            case 257:
                return 66049;
            case 258:
                return 66564;
            case 259:
                return 67081;
            case 260:
                return 67600;
            case 261:
                return 68121;
            case 262:
                return 68644;
            case 263:
                return 69169;
        }
        // Falls through for n outside 242..263; for example, fake11(264) returns -1 because 264 /
        // 22 = 12.
        return -1;
    }

    /**
     * Covers 264 through 285. Example: fake12(280) returns 78400 = 280 * 280.
     */
    public static int fake12(int n) {
        switch (n) {
            case 264:
                return 69696;
            case 265:
                return 70225;
            case 266:
                return 70756;
            case 267:
                return 71289;
            case 268:
                return 71824;
            case 269:
                return 72361;
            case 270:
                return 72900;
            case 271:
                return 73441;
            case 272:
                return 73984;
            case 273:
                return 74529;
            case 274:
                return 75076;
            case 275:
                return 75625;
            case 276:
                return 76176;
            case 277:
                return 76729;
            case 278:
                return 77284;
            case 279:
                return 77841;
            case 280:
                return 78400;
            case 281:
                return 78961;
            case 282:
                return 79524;
            case 283:
                return 80089;
            case 284:
                return 80656;
            // Last label of the block, 285, gives 81225; fake13 continues with 286.
            case 285:
                return 81225;
        }
        // Reached for n outside 264..285.
        return -1;
    }

    /**
     * Covers 286 through 307. Example: 300 / 22 = 13 selects this block, and fake13(300) returns
     * 90000 = 300 * 300.
     */
    public static int fake13(int n) {
        switch (n) {
            case 286:
                return 81796;
            case 287:
                return 82369;
            case 288:
                return 82944;
            case 289:
                return 83521;
            case 290:
                return 84100;
            case 291:
                return 84681;
            case 292:
                return 85264;
            case 293:
                return 85849;
            case 294:
                return 86436;
            case 295:
                return 87025;
            case 296:
                return 87616;
            case 297:
                return 88209;
            case 298:
                return 88804;
            case 299:
                return 89401;
            // Label 300 gives 90000, a handy check value when testing that labels and results stay
            // in step.
            case 300:
                return 90000;
            case 301:
                return 90601;
            case 302:
                return 91204;
            case 303:
                return 91809;
            case 304:
                return 92416;
            case 305:
                return 93025;
            case 306:
                return 93636;
            case 307:
                return 94249;
        }
        // Any n outside 286..307 returns -1 here, so 308 must be looked up in fake14.
        return -1;
    }

    /**
     * Covers 308 through 329. Example: fake14(320) returns 102400 = 320 * 320, and 320 / 22 = 14.
     */
    public static int fake14(int n) {
        switch (n) {
            case 308:
                return 94864;
            case 309:
                return 95481;
            case 310:
                return 96100;
            case 311:
                return 96721;
            case 312:
                return 97344;
            case 313:
                return 97969;
            case 314:
                return 98596;
            case 315:
                return 99225;
            // Label 316 gives 99856, the last five-digit result in the class.
            case 316:
                return 99856;
            // Label 317 gives 100489, the first six-digit result; every later label in every
            // method also returns six digits.
            case 317:
                return 100489;
            case 318:
                return 101124;
            case 319:
                return 101761;
            case 320:
                return 102400;
            case 321:
                return 103041;
            case 322:
                return 103684;
            case 323:
                return 104329;
            case 324:
                return 104976;
            case 325:
                return 105625;
            case 326:
                return 106276;
            case 327:
                return 106929;
            case 328:
                return 107584;
            case 329:
                return 108241;
        }
        // Falls through for every n outside 308..329.
        return -1;
    }

    /**
     * Covers 330 through 351. Example: fake15(340) returns 115600 = 340 * 340, since 340 / 22 =
     * 15.
     */
    public static int fake15(int n) {
        switch (n) {
            case 330:
                return 108900;
            case 331:
                return 109561;
            case 332:
                return 110224;
            case 333:
                return 110889;
            case 334:
                return 111556;
            case 335:
                return 112225;
            case 336:
                return 112896;
            case 337:
                return 113569;
            case 338:
                return 114244;
            case 339:
                return 114921;
            case 340:
                return 115600;
            case 341:
                return 116281;
            case 342:
                return 116964;
            case 343:
                return 117649;
            case 344:
                return 118336;
            case 345:
                return 119025;
            case 346:
                return 119716;
            case 347:
                return 120409;
            case 348:
                return 121104;
            case 349:
                return 121801;
            case 350:
                return 122500;
            case 351:
                return 123201;
        }
        // Reached for n outside 330..351, for instance 352, which opens fake16.
        return -1;
    }

    /**
     * Covers 352 through 373. Example: fake16(360) returns 129600 = 360 * 360, and 360 / 22 = 16.
     */
    public static int fake16(int n) {
        switch (n) {
            case 352:
                return 123904;
            case 353:
                return 124609;
            case 354:
                return 125316;
            case 355:
                return 126025;
            case 356:
                return 126736;
            case 357:
                return 127449;
            case 358:
                return 128164;
            case 359:
                return 128881;
            case 360:
                return 129600;
            case 361:
                return 130321;
            case 362:
                return 131044;
            case 363:
                return 131769;
            case 364:
                return 132496;
            case 365:
                return 133225;
            case 366:
                return 133956;
            case 367:
                return 134689;
            case 368:
                return 135424;
            case 369:
                return 136161;
            case 370:
                return 136900;
            case 371:
                return 137641;
            case 372:
                return 138384;
            case 373:
                return 139129;
        }
        // Any n below 352 or above 373 returns -1 from this method.
        return -1;
    }

    /**
     * Covers 374 through 395. Example: fake17(380) returns 144400 = 380 * 380, with 380 / 22 = 17.
     */
    public static int fake17(int n) {
        switch (n) {
            case 374:
                return 139876;
            case 375:
                return 140625;
            case 376:
                return 141376;
            case 377:
                return 142129;
            case 378:
                return 142884;
            case 379:
                return 143641;
            case 380:
                return 144400;
            case 381:
                return 145161;
            case 382:
                return 145924;
            case 383:
                return 146689;
            // Label 384 gives 147456 = 384 * 384.
            case 384:
                return 147456;
            case 385:
                return 148225;
            case 386:
                return 148996;
            case 387:
                return 149769;
            case 388:
                return 150544;
            case 389:
                return 151321;
            case 390:
                return 152100;
            case 391:
                return 152881;
            case 392:
                return 153664;
            case 393:
                return 154449;
            case 394:
                return 155236;
            case 395:
                return 156025;
        }
        // Falls through for every n outside 374..395.
        return -1;
    }

    /**
     * Covers 396 through 417. Example: 400 / 22 = 18 selects this block, and fake18(400) returns
     * 160000 = 400 * 400.
     */
    public static int fake18(int n) {
        switch (n) {
            case 396:
                return 156816;
            case 397:
                return 157609;
            case 398:
                return 158404;
            case 399:
                return 159201;
            case 400:
                return 160000;
            case 401:
                return 160801;
            case 402:
                return 161604;
            case 403:
                return 162409;
            case 404:
                return 163216;
            case 405:
                return 164025;
            case 406:
                return 164836;
            case 407:
                return 165649;
            case 408:
                return 166464;
            case 409:
                return 167281;
            case 410:
                return 168100;
            case 411:
                return 168921;
            case 412:
                return 169744;
            case 413:
                return 170569;
            case 414:
                return 171396;
            case 415:
                return 172225;
            case 416:
                return 173056;
            case 417:
                return 173889;
        }
        // Reached for n outside 396..417, such as 418, which fake19 holds.
        return -1;
    }

    /**
     * Covers 418 through 439. Example: fake19(420) returns 176400 = 420 * 420, and 420 / 22 = 19.
     */
    public static int fake19(int n) {
        switch (n) {
            case 418:
                return 174724;
            case 419:
                return 175561;
            case 420:
                return 176400;
            case 421:
                return 177241;
            case 422:
                return 178084;
            case 423:
                return 178929;
            case 424:
                return 179776;
            case 425:
                return 180625;
            case 426:
                return 181476;
            case 427:
                return 182329;
            case 428:
                return 183184;
            case 429:
                return 184041;
            case 430:
                return 184900;
            case 431:
                return 185761;
            case 432:
                return 186624;
            case 433:
                return 187489;
            case 434:
                return 188356;
            case 435:
                return 189225;
            case 436:
                return 190096;
            case 437:
                return 190969;
            case 438:
                return 191844;
            case 439:
                return 192721;
        }
        // Any n outside 418..439 ends here with -1.
        return -1;
    }

    /**
     * Covers 440 through 461. Example: 440 is 22 * 20, the first label of this block, and
     * fake20(440) returns 193600.
     */
    public static int fake20(int n) {
        switch (n) {
            case 440:
                return 193600;
            case 441:
                return 194481;
            case 442:
                return 195364;
            case 443:
                return 196249;
            case 444:
                return 197136;
            case 445:
                return 198025;
            case 446:
                return 198916;
            case 447:
                return 199809;
            case 448:
                return 200704;
            case 449:
                return 201601;
            case 450:
                return 202500;
            case 451:
                return 203401;
            case 452:
                return 204304;
            case 453:
                return 205209;
            case 454:
                return 206116;
            case 455:
                return 207025;
            case 456:
                return 207936;
            case 457:
                return 208849;
            case 458:
                return 209764;
            case 459:
                return 210681;
            case 460:
                return 211600;
            case 461:
                return 212521;
        }
        // Falls through for every n outside 440..461.
        return -1;
    }

    /**
     * Covers 462 through 483. Example: fake21(480) returns 230400 = 480 * 480, and 480 / 22 = 21.
     */
    public static int fake21(int n) {
        switch (n) {
            case 462:
                return 213444;
            case 463:
                return 214369;
            case 464:
                return 215296;
            case 465:
                return 216225;
            case 466:
                return 217156;
            case 467:
                return 218089;
            case 468:
                return 219024;
            case 469:
                return 219961;
            case 470:
                return 220900;
            case 471:
                return 221841;
            case 472:
                return 222784;
            case 473:
                return 223729;
            case 474:
                return 224676;
            case 475:
                return 225625;
            case 476:
                return 226576;
            case 477:
                return 227529;
            case 478:
                return 228484;
            case 479:
                return 229441;
            case 480:
                return 230400;
            case 481:
                return 231361;
            case 482:
                return 232324;
            case 483:
                return 233289;
        }
        // Reached for n outside 462..483; for example, 484 goes to fake22.
        return -1;
    }

    /**
     * Covers 484 through 505. Example: 500 / 22 = 22 selects this block, and fake22(500) returns
     * 250000 = 500 * 500.
     */
    public static int fake22(int n) {
        switch (n) {
            // Label 484 gives 234256; 484 is itself 22 * 22, and its own square also appears in
            // fake1 as the result for label 22.
            case 484:
                return 234256;
            case 485:
                return 235225;
            case 486:
                return 236196;
            case 487:
                return 237169;
            case 488:
                return 238144;
            case 489:
                return 239121;
            case 490:
                return 240100;
            case 491:
                return 241081;
            case 492:
                return 242064;
            case 493:
                return 243049;
            case 494:
                return 244036;
            case 495:
                return 245025;
            case 496:
                return 246016;
            case 497:
                return 247009;
            case 498:
                return 248004;
            case 499:
                return 249001;
            case 500:
                return 250000;
            case 501:
                return 251001;
            case 502:
                return 252004;
            case 503:
                return 253009;
            case 504:
                return 254016;
            case 505:
                return 255025;
        }
        // Any n outside 484..505 returns -1 here.
        return -1;
    }

    /**
     * Covers 506 through 527. Example: fake23(512) returns 262144, which is 512 * 512 and also 2
     * to the 18th; 512 / 22 = 23.
     */
    public static int fake23(int n) {
        switch (n) {
            case 506:
                return 256036;
            case 507:
                return 257049;
            case 508:
                return 258064;
            case 509:
                return 259081;
            case 510:
                return 260100;
            case 511:
                return 261121;
            case 512:
                return 262144;
            case 513:
                return 263169;
            case 514:
                return 264196;
            case 515:
                return 265225;
            case 516:
                return 266256;
            case 517:
                return 267289;
            case 518:
                return 268324;
            case 519:
                return 269361;
            case 520:
                return 270400;
            case 521:
                return 271441;
            case 522:
                return 272484;
            case 523:
                return 273529;
            case 524:
                return 274576;
            case 525:
                return 275625;
            case 526:
                return 276676;
            case 527:
                return 277729;
        }
        // Falls through for n outside 506..527.
        return -1;
    }

    /**
     * Covers 528 through 549. Example: fake24(540) returns 291600 = 540 * 540, with 540 / 22 = 24.
     */
    public static int fake24(int n) {
        switch (n) {
            case 528:
                return 278784;
            case 529:
                return 279841;
            case 530:
                return 280900;
            case 531:
                return 281961;
            case 532:
                return 283024;
            case 533:
                return 284089;
            case 534:
                return 285156;
            case 535:
                return 286225;
            case 536:
                return 287296;
            case 537:
                return 288369;
            case 538:
                return 289444;
            case 539:
                return 290521;
            case 540:
                return 291600;
            case 541:
                return 292681;
            case 542:
                return 293764;
            case 543:
                return 294849;
            case 544:
                return 295936;
            case 545:
                return 297025;
            case 546:
                return 298116;
            case 547:
                return 299209;
            case 548:
                return 300304;
            case 549:
                return 301401;
        }
        // Reached for any n below 528 or above 549.
        return -1;
    }

    /**
     * Covers 550 through 571. Example: 550 is 22 * 25, the first label here, and fake25(550)
     * returns 302500.
     */
    public static int fake25(int n) {
        switch (n) {
            case 550:
                return 302500;
            case 551:
                return 303601;
            case 552:
                return 304704;
            case 553:
                return 305809;
            case 554:
                return 306916;
            case 555:
                return 308025;
            case 556:
                return 309136;
            case 557:
                return 310249;
            case 558:
                return 311364;
            case 559:
                return 312481;
            case 560:
                return 313600;
            case 561:
                return 314721;
            case 562:
                return 315844;
            case 563:
                return 316969;
            case 564:
                return 318096;
            case 565:
                return 319225;
            case 566:
                return 320356;
            case 567:
                return 321489;
            case 568:
                return 322624;
            case 569:
                return 323761;
            case 570:
                return 324900;
            case 571:
                return 326041;
        }
        // Any n outside 550..571 ends here, such as 572, which opens fake26.
        return -1;
    }

    /**
     * Covers 572 through 593. Example: fake26(580) returns 336400 = 580 * 580, and 580 / 22 = 26.
     */
    public static int fake26(int n) {
        switch (n) {
            case 572:
                return 327184;
            case 573:
                return 328329;
            case 574:
                return 329476;
            case 575:
                return 330625;
            case 576:
                return 331776;
            case 577:
                return 332929;
            case 578:
                return 334084;
            case 579:
                return 335241;
            case 580:
                return 336400;
            case 581:
                return 337561;
            case 582:
                return 338724;
            case 583:
                return 339889;
            case 584:
                return 341056;
            case 585:
                return 342225;
            case 586:
                return 343396;
            case 587:
                return 344569;
            case 588:
                return 345744;
            case 589:
                return 346921;
            case 590:
                return 348100;
            case 591:
                return 349281;
            case 592:
                return 350464;
            case 593:
                return 351649;
        }
        // Falls through for every n outside 572..593.
        return -1;
    }

    /**
     * Covers 594 through 615. Example: 600 / 22 = 27 selects this block, and fake27(600) returns
     * 360000 = 600 * 600.
     */
    public static int fake27(int n) {
        switch (n) {
            case 594:
                return 352836;
            case 595:
                return 354025;
            case 596:
                return 355216;
            case 597:
                return 356409;
            case 598:
                return 357604;
            case 599:
                return 358801;
            case 600:
                return 360000;
            case 601:
                return 361201;
            case 602:
                return 362404;
            case 603:
                return 363609;
            case 604:
                return 364816;
            case 605:
                return 366025;
            case 606:
                return 367236;
            case 607:
                return 368449;
            case 608:
                return 369664;
            case 609:
                return 370881;
            case 610:
                return 372100;
            case 611:
                return 373321;
            case 612:
                return 374544;
            case 613:
                return 375769;
            case 614:
                return 376996;
            case 615:
                return 378225;
        }
        // Reached for n outside 594..615.
        return -1;
    }

    /**
     * Covers 616 through 637. Example: fake28(625) returns 390625 = 625 * 625, since 625 / 22 =
     * 28.
     */
    public static int fake28(int n) {
        switch (n) {
            case 616:
                return 379456;
            case 617:
                return 380689;
            case 618:
                return 381924;
            case 619:
                return 383161;
            case 620:
                return 384400;
            case 621:
                return 385641;
            case 622:
                return 386884;
            case 623:
                return 388129;
            case 624:
                return 389376;
            case 625:
                return 390625;
            case 626:
                return 391876;
            case 627:
                return 393129;
            case 628:
                return 394384;
            case 629:
                return 395641;
            case 630:
                return 396900;
            case 631:
                return 398161;
            case 632:
                return 399424;
            case 633:
                return 400689;
            case 634:
                return 401956;
            case 635:
                return 403225;
            case 636:
                return 404496;
            case 637:
                return 405769;
        }
        // Any n below 616 or above 637 returns -1.
        return -1;
    }

    /**
     * Covers 638 through 659. Example: fake29(640) returns 409600 = 640 * 640, and 640 / 22 = 29.
     */
    public static int fake29(int n) {
        switch (n) {
            case 638:
                return 407044;
            case 639:
                return 408321;
            case 640:
                return 409600;
            case 641:
                return 410881;
            case 642:
                return 412164;
            case 643:
                return 413449;
            case 644:
                return 414736;
            case 645:
                return 416025;
            case 646:
                return 417316;
            case 647:
                return 418609;
            case 648:
                return 419904;
            case 649:
                return 421201;
            case 650:
                return 422500;
            case 651:
                return 423801;
            case 652:
                return 425104;
            case 653:
                return 426409;
            case 654:
                return 427716;
            case 655:
                return 429025;
            case 656:
                return 430336;
            case 657:
                return 431649;
            case 658:
                return 432964;
            case 659:
                return 434281;
        }
        // Falls through for n outside 638..659; 660 belongs to fake30.
        return -1;
    }

    /**
     * Covers 660 through 681. Example: 660 is 22 * 30, the first label here, and fake30(660)
     * returns 435600.
     */
    public static int fake30(int n) {
        switch (n) {
            case 660:
                return 435600;
            case 661:
                return 436921;
            case 662:
                return 438244;
            case 663:
                return 439569;
            case 664:
                return 440896;
            case 665:
                return 442225;
            case 666:
                return 443556;
            case 667:
                return 444889;
            case 668:
                return 446224;
            case 669:
                return 447561;
            case 670:
                return 448900;
            case 671:
                return 450241;
            case 672:
                return 451584;
            case 673:
                return 452929;
            case 674:
                return 454276;
            case 675:
                return 455625;
            case 676:
                return 456976;
            case 677:
                return 458329;
            case 678:
                return 459684;
            case 679:
                return 461041;
            case 680:
                return 462400;
            case 681:
                return 463761;
        }
        // Reached for every n outside 660..681.
        return -1;
    }

    /**
     * Covers 682 through 703. Example: 700 / 22 = 31 selects this block, and fake31(700) returns
     * 490000 = 700 * 700.
     */
    public static int fake31(int n) {
        switch (n) {
            case 682:
                return 465124;
            case 683:
                return 466489;
            case 684:
                return 467856;
            case 685:
                return 469225;
            case 686:
                return 470596;
            case 687:
                return 471969;
            case 688:
                return 473344;
            case 689:
                return 474721;
            case 690:
                return 476100;
            case 691:
                return 477481;
            case 692:
                return 478864;
            case 693:
                return 480249;
            case 694:
                return 481636;
            case 695:
                return 483025;
            case 696:
                return 484416;
            case 697:
                return 485809;
            case 698:
                return 487204;
            case 699:
                return 488601;
            case 700:
                return 490000;
            case 701:
                return 491401;
            case 702:
                return 492804;
            case 703:
                return 494209;
        }
        // Any n outside 682..703 ends here with -1.
        return -1;
    }

    /**
     * Covers 704 through 725. Example: 704 is 22 * 32, the first label here, and fake32(704)
     * returns 495616.
     */
    public static int fake32(int n) {
        switch (n) {
            case 704:
                return 495616;
            case 705:
                return 497025;
            case 706:
                return 498436;
            case 707:
                return 499849;
            case 708:
                return 501264;
            case 709:
                return 502681;
            case 710:
                return 504100;
            case 711:
                return 505521;
            case 712:
                return 506944;
            case 713:
                return 508369;
            case 714:
                return 509796;
            case 715:
                return 511225;
            case 716:
                return 512656;
            case 717:
                return 514089;
            case 718:
                return 515524;
            case 719:
                return 516961;
            case 720:
                return 518400;
            case 721:
                return 519841;
            case 722:
                return 521284;
            case 723:
                return 522729;
            case 724:
                return 524176;
            case 725:
                return 525625;
        }
        // Falls through for n outside 704..725.
        return -1;
    }

    /**
     * Covers 726 through 747. Example: fake33(729) returns 531441 = 729 * 729, and 729 / 22 = 33.
     */
    public static int fake33(int n) {
        switch (n) {
            case 726:
                return 527076;
            case 727:
                return 528529;
            case 728:
                return 529984;
            case 729:
                return 531441;
            case 730:
                return 532900;
            case 731:
                return 534361;
            case 732:
                return 535824;
            case 733:
                return 537289;
            case 734:
                return 538756;
            case 735:
                return 540225;
            case 736:
                return 541696;
            case 737:
                return 543169;
            case 738:
                return 544644;
            case 739:
                return 546121;
            case 740:
                return 547600;
            case 741:
                return 549081;
            case 742:
                return 550564;
            case 743:
                return 552049;
            case 744:
                return 553536;
            case 745:
                return 555025;
            case 746:
                return 556516;
            case 747:
                return 558009;
        }
        // Reached for any n below 726 or above 747.
        return -1;
    }

    /**
     * Covers 748 through 769. Example: fake34(750) returns 562500 = 750 * 750, since 750 / 22 =
     * 34.
     */
    public static int fake34(int n) {
        switch (n) {
            case 748:
                return 559504;
            case 749:
                return 561001;
            case 750:
                return 562500;
            case 751:
                return 564001;
            case 752:
                return 565504;
            case 753:
                return 567009;
            case 754:
                return 568516;
            case 755:
                return 570025;
            case 756:
                return 571536;
            case 757:
                return 573049;
            case 758:
                return 574564;
            case 759:
                return 576081;
            case 760:
                return 577600;
            case 761:
                return 579121;
            case 762:
                return 580644;
            case 763:
                return 582169;
            case 764:
                return 583696;
            case 765:
                return 585225;
            case 766:
                return 586756;
            case 767:
                return 588289;
            // Label 768 gives 589824 = 768 * 768.
            case 768:
                return 589824;
            case 769:
                return 591361;
        }
        // Any n outside 748..769 returns -1, including 770, which fake35 holds.
        return -1;
    }

    /**
     * Covers 770 through 791. Example: 770 is 22 * 35, the first label here, and fake35(770)
     * returns 592900.
     */
    public static int fake35(int n) {
        switch (n) {
            case 770:
                return 592900;
            case 771:
                return 594441;
            case 772:
                return 595984;
            case 773:
                return 597529;
            case 774:
                return 599076;
            case 775:
                return 600625;
            case 776:
                return 602176;
            case 777:
                return 603729;
            case 778:
                return 605284;
            case 779:
                return 606841;
            case 780:
                return 608400;
            case 781:
                return 609961;
            case 782:
                return 611524;
            case 783:
                return 613089;
            case 784:
                return 614656;
            case 785:
                return 616225;
            case 786:
                return 617796;
            case 787:
                return 619369;
            case 788:
                return 620944;
            case 789:
                return 622521;
            case 790:
                return 624100;
            case 791:
                return 625681;
        }
        // Falls through for every n outside 770..791.
        return -1;
    }

    /**
     * Covers only 792 through 799, eight labels instead of the 22 held by every earlier method.
     * Example: fake36(795) returns 632025 = 795 * 795, and 795 / 22 = 36. Label 799 marks the
     * upper end of all coverage in the class.
     */
    public static int fake36(int n) {
        switch (n) {
            case 792:
                return 627264;
            case 793:
                return 628849;
            case 794:
                return 630436;
            case 795:
                return 632025;
            case 796:
                return 633616;
            case 797:
                return 635209;
            case 798:
                return 636804;
            // Label 799 gives 638401, the largest value any method here returns, still far below
            // Integer.MAX_VALUE of 2147483647.
            case 799:
                return 638401;
        }
        // Any n of 800 or more reaches this -1. No earlier method holds such a label either, so
        // every method returns -1 for it.
        return -1;
    }
}
