/*
 * Holds a fixed catalogue of purchasable upgrades, grouped by location, where each constant pairs
 * a purchase counter key in UserData with an optional prerequisite upgrade, actor names to show or
 * hide, three bonus amounts, image and text ids, a two-part base price and flags. The only
 * per-player state is the purchase count that UserData stores under each row's key. isUnlocked
 * checks that the prerequisite's count is above zero. getPrice scales the summed base price by 1.2
 * raised to the row's own count, and some rows also multiply by ModelUtils.getDiamondPrice.
 * getBonusAboutText turns the positive bonuses into localized lines through a StringAssistant.
 */
package net.ralnolin.oil_rush.model;

import net.ralnolin.oil_rush.utils.ModelUtils;
import net.ralnolin.oil_rush.utils.StringAssistant;
import net.ralnolin.oil_rush.utils.TextUtils;

/**
 * Every prerequisite must be declared above the constant that names it, because an enum constant
 * may only refer to constants already defined. The constructor is chosen by argument count and
 * types. Twelve arguments leave diamond and diamondMultiplied false. Thirteen set diamond.
 * Fourteen ending in a third boolean set diamondMultiplied. Fourteen with a second String[] set
 * actorsToHide.
 */
public enum BarrelUpgrade implements UpgradeInfo {
    //Barrel
    BARREL_BARREL(
            LongData.Type.BARREL_BARREL,
            null,
            new String[]{
                    "barrel"
            },
            100l,
            1l,
            0l,
            "buttonbarrel",
            "barrel_buy_about",
            "barrel_buy",
            13,
            27,
            false
            ),
    /**
     * First dependent of the root BARREL_BARREL declared just above, which grants 100 volume and 1
     * fill rate for 13 + 27 = 40. This row grants 100 volume only and costs 24 + 76 = 100 before
     * scaling. Like the rows through BARREL_FACTORY, it is built with reusable set to true, and
     * the 12-argument constructor leaves diamond and diamondMultiplied false.
     */
    BARREL_PETROL(
            LongData.Type.BARREL_PETROL,
            BARREL_BARREL,
            null,
            100l,
            0l,
            0l,
            "dialogicon1",
            "barrel_petrol_about",
            "barrel_petrol",
            24,
            76,
            true
            ),
    /**
     * Grants only 1 fill rate. Only the sum of the two prices is used, so 199 + 551 gives a base
     * of 750, and getBonusAboutText prints just the fill rate line for it.
     */
    BARREL_PETROL_SALE(
            LongData.Type.BARREL_PETROL_SALE,
            BARREL_BARREL,
            null,
            0l,
            1l,
            0l,
            "dialogicon2",
            "barrel_petrol_sail_about",
            "barrel_petrol_sail",
            199,
            551,
            true
            ),
    /**
     * Volume 500 for a base of 175 + 525 = 700. With one purchase recorded, getPrice multiplies
     * 700 by the widened 1.2 factor, which lands just above 840, so ceil yields 841 before
     * ModelUtils.roundPrice.
     */
    BARREL_OILS(
            LongData.Type.BARREL_OILS,
            BARREL_BARREL,
            null,
            500l,
            0l,
            0l,
            "dialogicon3",
            "barrel_oils_about",
            "barrel_oils",
            175,
            525,
            true
            ),
    /**
     * Fill rate 4 for 1537 + 3463 = 5000. At a count of 2 the price input is 5000 times the
     * squared factor, about 7200.0006, so ceil gives 7201 before rounding.
     */
    BARREL_OILS_SALE(
            LongData.Type.BARREL_OILS_SALE,
            BARREL_BARREL,
            null,
            0l,
            4l,
            0l,
            "dialogicon4",
            "barrel_oils_sale_about",
            "barrel_oils_sale",
            1537,
            3463,
            true
            ),
    /**
     * Adds both a volume (1500) and a fill rate (7), so getBonusAboutText emits two lines. The
     * fill rate line comes first even though the constructor takes volume first. Base price 4287 +
     * 15713 = 20000.
     */
    BARREL_STATION(
            LongData.Type.BARREL_STATION,
            BARREL_BARREL,
            null,
            1500l,
            7l,
            0l,
            "dialogicon5",
            "barrel_station_about",
            "barrel_station",
            4287,
            15713,
            true
    ),
    /**
     * Volume 9000 with a base of 7352 + 12648 = 20000, the same base as BARREL_STATION, so the two
     * cost the same whenever their purchase counts match.
     */
    BARREL_STOCK(
            LongData.Type.BARREL_STOCK,
            BARREL_BARREL,
            null,
            9000l,
            0l,
            0l,
            "dialogicon6",
            "barrel_stock_about",
            "barrel_stock",
            7352,
            12648,
            true
    ),
    /**
     * Fill rate 20 for a base of 40525 + 109475 = 150000. Every row in this group names
     * BARREL_BARREL as its only prerequisite, so buying the root once unlocks all of them at the
     * same time.
     */
    BARREL_DELIVERY(
            LongData.Type.BARREL_DELIVERY,
            BARREL_BARREL,
            null,
            0l,
            20l,
            0l,
            "dialogicon7",
            "barrel_delivery_about",
            "barrel_delivery",
            40525,
            109475,
            true
    ),
    /**
     * Volume 50000 for 98070 + 201930 = 300000. Every barrel row carries zero auto-extraction, so
     * the auto-extraction part never appears in their bonus text.
     */
    BARREL_OILBASES(
            LongData.Type.BARREL_OILBASES,
            BARREL_BARREL,
            null,
            50000l,
            0l,
            0l,
            "dialogicon8",
            "barrel_oilbases_about",
            "barrel_oilbases",
            98070,
            201930,
            true
    ),
    /**
     * Last row of the group built as reusable: volume 350000 and fill rate 75 for 1978910 +
     * 3021090 = 5000000.
     */
    BARREL_FACTORY(
            LongData.Type.BARREL_FACTORY,
            BARREL_BARREL,
            null,
            350000l,
            75l,
            0l,
            "dialogicon9",
            "barrel_factory_about",
            "barrel_factory",
            1978910,
            3021090,
            true
    ),
    /**
     * From here the barrel rows pass reusable as false. Volume 2000000 and fill rate 250 for
     * 8728280 + 11271720 = 20000000.
     */
    BARREL_BANK(
            LongData.Type.BARREL_BANK,
            BARREL_BARREL,
            null,
            2000000l,
            250l,
            0l,
            "dialogicon10",
            "barrel_bank_about",
            "barrel_bank",
            8728280,
            11271720,
            false
    ),
    /**
     * Volume 10000000 with a base of 25255989 + 34744011 = 60000000. After ten purchases the
     * factor is about 6.19, putting the price near 371.5 million before rounding.
     */
    BARREL_SELLER(
            LongData.Type.BARREL_SELLER,
            BARREL_BARREL,
            null,
            10000000l,
            0l,
            0l,
            "dialogicon11",
            "barrel_seller_about",
            "barrel_seller",
            25255989,
            34744011,
            false
    ),
    /**
     * Fill rate 1500 with no volume, for 43117838 + 156882162 = 200000000, the largest base in the
     * barrel group.
     */
    BARREL_BRAND(
            LongData.Type.BARREL_BRAND,
            BARREL_BARREL,
            null,
            0l,
            1500l,
            0l,
            "dialogicon12",
            "barrel_brand_about",
            "barrel_brand",
            43117838,
            156882162,
            false
    ),


    //Desert
    DESERT_OILPUMP(
            LongData.Type.DESERT_OILPUMP,
            null,
            new String[]{
                    "oil_pump"
            },
            0l,
            0l,
            10l,
            "desertpump",
            "desert_oilpump_about",
            "desert_oilpump",
            182,
            618,
            false
    ),

    /**
     * Second desert row after the root DESERT_OILPUMP, which has auto-extraction 10 and a base of
     * 182 + 618 = 800. The literals 100000 and 0 are ints widened to long by the constructor, so
     * they compile without the l suffix. This row has volume 100000 and fill rate 10, with a base
     * of 1862 + 6138 = 8000.
     */
    DESERT_BARREL(
            LongData.Type.DESERT_BARREL,
            DESERT_OILPUMP,
        new String[]{
            "barrel"
        },
            100000,
            10l,
            0,
            "desertbarrel",
            "desert_barrel_about",
            "desert_barrel",
            1862,
            6138,
            false
    ),
    /**
     * Auto-extraction 40 only, for 21868 + 34132 = 56000. Because fill rate and volume are zero,
     * its bonus text is the single auto-extraction part, which ends with two spaces instead of a
     * newline.
     */
    DESERT_TOWER(
            LongData.Type.DESERT_TOWER,
            DESERT_OILPUMP,
            new String[]{
                "tower_oil"
            },
            0,
            0l,
            40l,
            "deserttower",
            "desert_tower_about",
            "desert_tower",
            21868,
            34132,
            false
    ),
    /**
     * Lists five actor names in actorsToShow, and any consumer iterating the array sees them in
     * this order. Auto-extraction 100 for 95590 + 144410 = 240000.
     */
    DESERT_ECOLOGY(
            LongData.Type.DESERT_ECOLOGY,
            DESERT_OILPUMP,
            new String[]{
                    "bird3",
                    "bird2",
                    "bird1",
                    "camel2",
                    "camel1"
            },
            0l,
            0l,
            100l,
            "desertecology",
            "desert_ecology_about",
            "desert_ecology",
            95590,
            144410,
            false
    ),
    /**
     * Auto-extraction 250 for 329803 + 470197 = 800000.
     */
    DESERT_ARAB(
            LongData.Type.DESERT_ARAB,
            DESERT_OILPUMP,
            new String[]{
                    "arab"
            },
            0l,
            0l,
            250l,
            "desertaraby",
            "desert_arab_about",
            "desert_arab",
            329803,
            470197,
            false
    ),
    /**
     * Passes null for actorsToShow, so getActorsToShow returns null for this row and callers have
     * to handle that case. Auto-extraction 600 for 1163481 + 2836519 = 4000000.
     */
    DESERT_SHEIKH(
            LongData.Type.DESERT_SHEIKH,
            DESERT_OILPUMP,
            null,
            0l,
            0l,
            600l,
            "desertfriend",
            "desert_friends_about",
            "desert_friends",
            1163481,
            2836519,
            false
    ),
    /**
     * Auto-extraction 1500 for 5121139 + 6878861 = 12000000, with four actor names to show.
     */
    DESERT_PIPELINE(
            LongData.Type.DESERT_PIPELINE,
            DESERT_OILPUMP,
            new String[]{
                    "pumpmore1",
                    "storrage",
                    "pumpmore2",
                    "towermore"
            },
            0l,
            0l,
            1500l,
            "desertpipeline",
            "desert_pipeline_about",
            "desert_pipeline",
            5121139,
            6878861,
            false
    ),
    /**
     * Volume 150000 and fill rate 10 with no auto-extraction, for 11577711 + 20422289 = 32000000.
     */
    DESERT_UNDERGROUND(
            LongData.Type.DESERT_UNDERGROUND,
            DESERT_OILPUMP,
            new String[]{
                    "storagemore1",
                    "storagemore2"
            },
            150000l,
            10l,
            0l,
            "desertstoragy",
            "desert_underground_about",
            "desert_underground",
            11577711,
            20422289,
            false
    ),
    /**
     * Auto-extraction 3500 for 28054989 + 51945011 = 80000000.
     */
    DESERT_FACTORY(
            LongData.Type.DESERT_FACTORY,
            DESERT_OILPUMP,
            null,
            0l,
            0l,
            3500l,
            "desertfactory",
            "desert_factory_about",
            "desert_factory",
            28054989,
            51945011,
            false
    ),
    /**
     * Grants fill rate 30 and auto-extraction 4000 for 41356730 + 158643270 = 200000000. The sea,
     * war, moon, underwater and siberia assistant rows repeat the same pair. ASTEROID_ASSISTANT
     * has auto-extraction alone.
     */
    DESERT_ASSISTANT(
            LongData.Type.DESERT_ASSISTANT,
            DESERT_OILPUMP,
            null,
            0l,
            30l,
            4000l,
            "desertassistant",
            "desert_assistant_about",
            "desert_assistant",
            41356730,
            158643270,
            false
    ),


    //ShipAndPlatform
    SEA_PLATFORM(
            LongData.Type.SEA_PLATFORM,
            null,
            new String[]{
                    "platform_big",
                    "fire",
            },
            0l,
            0l,
            25l,
            "seaplatform",
            "sea_platform_about",
            "sea_platform",
            13709,
            26291,
            false
    ),
    /**
     * First dependent of the root SEA_PLATFORM, which has auto-extraction 25 and a base of 13709 +
     * 26291 = 40000. This row has volume 250000 and fill rate 20 for 20442 + 59558 = 80000.
     */
    SEA_TANKER(
            LongData.Type.SEA_TANKER,
            SEA_PLATFORM,
            new String[]{
                    "barrel"
            },
            250000l,
            20l,
            0l,
            "seatanker",
            "sea_tanker_about",
            "sea_tanker",
            20442,
            59558,
            false
    ),
    /**
     * Auto-extraction 100 for 80335 + 319665 = 400000.
     */
    SEA_MOREPLATFORM(
            LongData.Type.SEA_MOREPLATFORM,
            SEA_PLATFORM,
            new String[]{
                    "platform_small"
            },
            0l,
            0l,
            100l,
            "seatower",
            "sea_moreplatform_about",
            "sea_moreplatform",
            80335,
            319665,
            false
    ),
    /**
     * Auto-extraction 325 for 634861 + 965139 = 1600000.
     */
    SEA_HELICOPTERTANKER(
            LongData.Type.SEA_HELICOPTERTANKER,
            SEA_PLATFORM,
            new String[]{
                    "helicopter_blue"
            },
            0l,
            0l,
            325l,
            "seahelicopter",
            "sea_helicoptertanker_about",
            "sea_helicoptertanker",
            634861,
            965139,
            false
    ),
    /**
     * Grants volume 250000 and fill rate 25, close to SEA_TANKER, but with a base of 1369525 +
     * 4230475 = 5600000. Each row has its own LongData.Type key and getPrice reads only that key,
     * so buying one does not raise the other's price.
     */
    SEA_MORETANKER(
            LongData.Type.SEA_MORETANKER,
            SEA_PLATFORM,
            new String[]{
                    "tanker2"
            },
            250000l,
            25l,
            0l,
            "seamoretanker",
            "sea_moretanker_about",
            "sea_moretanker",
            1369525,
            4230475,
            false
    ),
    /**
     * Auto-extraction 1300 for 5395453 + 10604547 = 16000000.
     */
    SEA_HELICOPTERPLATFORM(
            LongData.Type.SEA_HELICOPTERPLATFORM,
            SEA_PLATFORM,
            new String[]{
                    "helicopter_yellow"
            },
            0l,
            0l,
            1300l,
            "seamorehelicopter",
            "sea_helicopterplatform_about",
            "sea_helicopterplatform",
            5395453,
            10604547,
            false
    ),
    /**
     * Auto-extraction 2500 for 19660408 + 28339592 = 48000000, with no actors to show.
     */
    SEA_NANOTECHNOLOGY(
            LongData.Type.SEA_NANOTECHNOLOGY,
            SEA_PLATFORM,
            null,
            0l,
            0l,
            2500l,
            "seanano",
            "sea_nanotechnology_about",
            "sea_nanotechnology",
            19660408,
            28339592,
            false
    ),
    /**
     * Auto-extraction 3200 for 36822872 + 63177128 = 100000000.
     */
    SEA_ECOLOGY(
            LongData.Type.SEA_ECOLOGY,
            SEA_PLATFORM,
            null,
            0l,
            0l,
            3200l,
            "seaecology",
            "sea_ecology_about",
            "sea_ecology",
            36822872,
            63177128,
            false
    ),
    /**
     * Auto-extraction 5000 for 93401109 + 146598891 = 240000000.
     */
    SEA_WATERTOOIL(
            LongData.Type.SEA_WATERTOOIL,
            SEA_PLATFORM,
            null,
            0l,
            0l,
            5000l,
            "seawatertooil",
            "sea_watertooil_about",
            "sea_watertooil",
            93401109,
            146598891,
            false
    ),
    /**
     * Assistant row: fill rate 30 and auto-extraction 4000 for 122137829 + 277862171 = 400000000.
     */
    SEA_ASSISTANT(
            LongData.Type.SEA_ASSISTANT,
            SEA_PLATFORM,
            null,
            0l,
            30l,
            4000l,
            "seaassistant",
            "sea_assistant_about",
            "sea_assistant",
            122137829,
            277862171,
            false
    ),


    //War
    WAR_OILPUMP(
            LongData.Type.WAR_OILPUMP,
            null,
            new String[]{
                    "oil_pump_war"
            },
            0l,
            0l,
            200l,
            "warpump",
            "war_oilpump_about",
            "war_oilpump",
            262530,
            537470,
            false
    ),
    /**
     * First dependent of the root WAR_OILPUMP, which has auto-extraction 200 and a base of 262530
     * + 537470 = 800000. This row has volume 500000 and fill rate 40 for 331496 + 1268504 =
     * 1600000.
     */
    WAR_BARREL(
            LongData.Type.WAR_BARREL,
            WAR_OILPUMP,
            new String[]{
                    "barrel"
            },
            500000l,
            40l,
            0l,
            "warbarrel",
            "war_barrel_about",
            "war_barrel",
            331496,
            1268504,
            false
    ),
    /**
     * Auto-extraction 550 for 1268847 + 3531153 = 4800000.
     */
    WAR_TOWER(
            LongData.Type.WAR_TOWER,
            WAR_OILPUMP,
            new String[]{
                    "oil_tower"
            },
            0l,
            0l,
            550l,
            "wartower",
            "war_tower_about",
            "war_tower",
            1268847,
            3531153,
            false
    ),
    /**
     * Auto-extraction 1000 for 2685126 + 9314874 = 12000000, with three actor names.
     */
    WAR_CLEAN(
            LongData.Type.WAR_CLEAN,
            WAR_OILPUMP,
            new String[]{
                    "pumpoil2",
                    "pumpoil1",
                    "towermore1"
            },
            0l,
            0l,
            1000l,
            "warclean",
            "war_clean_about",
            "war_clean",
            2685126,
            9314874,
            false
    ),
    /**
     * Auto-extraction 2000 for 8417730 + 27582270 = 36000000.
     */
    WAR_PANZER1(
            LongData.Type.WAR_PANZER1,
            WAR_OILPUMP,
            new String[]{
                    "tank1"
            },
            0l,
            0l,
            2000l,
            "warrenttank",
            "war_rentpanzer_about",
            "war_rentpanzer",
            8417730,
            27582270,
            false
    ),
    /**
     * Auto-extraction 2750 for 21986577 + 58013423 = 80000000.
     */
    WAR_LIQUIDATE(
            LongData.Type.WAR_LIQUIDATE,
            WAR_OILPUMP,
            null,
            0l,
            0l,
            2750l,
            "warliquidate",
            "war_liquidate_about",
            "war_liquidate",
            21986577,
            58013423,
            false
    ),
    /**
     * Auto-extraction 3500 for 59307245 + 116692755 = 176000000.
     */
    WAR_PANZER2(
            LongData.Type.WAR_PANZER2,
            WAR_OILPUMP,
            new String[]{
                    "tank2"
            },
            0l,
            0l,
            3500l,
            "warbuytanks",
            "war_buypanzer_about",
            "war_buypanzer",
            59307245,
            116692755,
            false
    ),
    /**
     * Auto-extraction 5000 for 103871089 + 296128911 = 400000000.
     */
    WAR_SOLDIERS(
            LongData.Type.WAR_SOLDIERS,
            WAR_OILPUMP,
            null,
            0l,
            0l,
            5000l,
            "warsoldiers",
            "war_soldiers_about",
            "war_soldiers",
            103871089,
            296128911,
            false
    ),
    /**
     * Same bonuses as WAR_BARREL (volume 500000, fill rate 40) for 215102016 + 384897984 =
     * 600000000. The trailing comma inside the actor array is allowed in Java array initializers
     * and adds no element.
     */
    WAR_STORAGE(
            LongData.Type.WAR_STORAGE,
            WAR_OILPUMP,
            new String[]{
                    "towermore2",
                    "storrage",
            },
            500000l,
            40l,
            0l,
            "warstoragewar",
            "war_storage_about",
            "war_storage",
            215102016,
            384897984,
            false
    ),
    /**
     * Assistant row for 267936547 + 532063453 = 800000000.
     */
    WAR_ASSISTANT(
            LongData.Type.WAR_ASSISTANT,
            WAR_OILPUMP,
            null,
            0l,
            30l,
            4000l,
            "warassistant",
            "war_assistant_about",
            "war_assistant",
            267936547,
            532063453,
            false
    ),

    //Moon
    MOON_STATION(
            LongData.Type.MOON_STATION,
            null,
            new String[]{
                    "comand_moon"
            },
            0l,
            0l,
            0l,
            "moonstation",
            "moon_station_about",
            "moon_station",
            14506765,
            25493235,
            false
    ),
    /**
     * First dependent of the root MOON_STATION, which grants no bonus and costs 14506765 +
     * 25493235 = 40000000. This row has auto-extraction 1000 for 19279259 + 60720741 = 80000000.
     */
    MOON_PUMP(
            LongData.Type.MOON_PUMP,
            MOON_STATION,
            new String[]{
                    "pump_moon",
                    "puddle_moon",
                    "shadow"
            },
            0l,
            0l,
            1000l,
            "moonpump",
            "moon_pump_about",
            "moon_pump",
            19279259,
            60720741,
            false
    ),
    /**
     * Depends on MOON_PUMP rather than the root, so it stays locked until MOON_PUMP's count is
     * positive. The 13-argument constructor sets diamond true. Its price parts 8 + 0 give a base
     * of 8; once bought, the price is 8 times the widened 1.2 factor, just above 9.6, so 10 after
     * ceil. The bare 80 is an int widened to long.
     */
    MOON_BARREL(
            LongData.Type.MOON_BARREL,
            MOON_PUMP,
            new String[]{
                    "barrel"
            },
            1000000l,
            80,
            0l,
            "moonbarrel",
            "moon_barrel_about",
            "moon_barrel",
            8,
            0,
            false,
            true
    ),
    /**
     * Auto-extraction 1900 for 66065309 + 253934691 = 320000000.
     */
    MOON_COMMAND(
            LongData.Type.MOON_COMMAND,
            MOON_STATION,
            new String[]{
                    "tower_moon"
            },
            0l,
            0l,
            1900l,
            "mooncommand",
            "moon_command_about",
            "moon_command",
            66065309,
            253934691,
            false
    ),
    /**
     * Diamond row with a base of 8 + 10 = 18 and auto-extraction 2900. With one purchase, the
     * value passed to roundPrice is the ceil of about 21.6000009, which is 22.
     */
    MOON_TRANSPORTATION(
            LongData.Type.MOON_TRANSPORTATION,
            MOON_STATION,
            new String[]{
                    "rocket_moon"
            },
            0l,
            0l,
            2900l,
            "moonracket",
            "moon_transportation_about",
            "moon_transportation",
            8,
            10,
            false,
            true
    ),
    /**
     * Diamond row with a base of 16 + 21 = 37, auto-extraction 4100 and no actors.
     */
    MOON_WORKER(
            LongData.Type.MOON_WORKER,
            MOON_STATION,
            null,
            0l,
            0l,
            4100l,
            "moonworker",
            "moon_worker_about",
            "moon_worker",
            16,
            21,
            false,
            true
    ),

    /**
     * Auto-extraction 6000 for 843454990 + 1156545010 = 2000000000. The two parts are added as
     * longs, so the sum is computed without int overflow.
     */
    MOON_FACTORY(
            LongData.Type.MOON_FACTORY,
            MOON_STATION,
            null,
            0l,
            0l,
            6000l,
            "moonfactory",
            "moon_factory_about",
            "moon_factory",
            843454990,
            1156545010,
            false
    ),
    /**
     * Diamond row with volume 1000000 and fill rate 70, for a base of 17 + 47 = 64.
     */
    MOON_STORAGE(
            LongData.Type.MOON_STORAGE,
            MOON_STATION,
            null,
            1000000l,
            70l,
            0l,
            "moonstorage",
            "moon_storage_about",
            "moon_storage",
            17,
            47,
            false,
            true
    ),
    /**
     * The price part 2554606113 is above Integer.MAX_VALUE, so it needs the l suffix to compile.
     * The base is 1445393887 + 2554606113 = 4000000000, with auto-extraction 9000. getPrice casts
     * a double to long, and Java clamps any product above Long.MAX_VALUE. For this base that
     * happens once the count reaches 119.
     */
    MOON_OWNER(
            LongData.Type.MOON_OWNER,
            MOON_STATION,
            null,
            0l,
            0l,
            9000l,
            "moonowner",
            "moon_owner_about",
            "moon_owner",
            1445393887l,
            2554606113l,
            false
    ),
    /**
     * Assistant row with fill rate 30 and auto-extraction 4000, for 476686506 + 1123313494 =
     * 1600000000.
     */
    MOON_ASSISTANT(
        LongData.Type.MOON_ASSISTANT,
        MOON_STATION,
        null,
        0l,
        30l,
        4000l,
        "moonassistant",
        "moon_assistant_about",
        "moon_assistant",
            476686506,
            1123313494,
        false
    ),


    //Asteroids
    ASTEROID_ROBOT(
            LongData.Type.ASTEROID_ROBOT,
            null,
            new String[]{
                    "robot"
            },
            0l,
            0l,
            0l,
            "asteroid_icon_robot",
            "asteroid_robot_about",
            "asteroid_robot_name",
            17639926,
            62360074,
            false
    ),
    /**
     * First dependent of the root ASTEROID_ROBOT, which grants no bonus and costs 17639926 +
     * 62360074 = 80000000. This diamond row has a base of 3 + 9 = 12 and auto-extraction 2000. It
     * starts a chain: ASTEROID_BARREL_PLATFORM needs it, ASTEROID_BAREL needs that, and
     * ASTEROID_PIPE needs ASTEROID_BAREL.
     */
    ASTEROID_PUMP(
            LongData.Type.ASTEROID_PUMP,
            ASTEROID_ROBOT,
            new String[]{
                    "pump"
            },
            0l,
            0l,
            2000l,
            "asteroid_icon_pump",
            "asteroid_pump_about",
            "asteroid_pump_name",
            3,
            9,
            false,
            true
    ),
    /**
     * Non-diamond row with no bonus and a base of 169322232 + 630677768 = 800000000, unlocked only
     * after ASTEROID_PUMP is bought.
     */
    ASTEROID_BARREL_PLATFORM(
            LongData.Type.ASTEROID_BARREL_PLATFORM,
            ASTEROID_PUMP,
            new String[]{
                    "barrel_platform"
            },
            0l,
            0l,
            0l,
            "asteroid_icon_barrel_plus",
            "asteroid_barrel_platform_about",
            "asteroid_barrel_platform_name",
            169322232,
            630677768,
            false
    ),
    /**
     * Diamond row with no bonus and a base of 4 + 14 = 18. It gates ASTEROID_PIPE.
     */
    ASTEROID_BAREL(
            LongData.Type.ASTEROID_BAREL,
            ASTEROID_BARREL_PLATFORM,
            new String[]{
                    "barrel"
            },
            0l,
            0l,
            0l,
            "asteroid_icon_barrel",
            "asteroid_barel_about",
            "asteroid_barel_name",
            4,
            14,
            false,
            true
    ),
    /**
     * Diamond row with volume 5000000 and fill rate 100, for a base of 5 + 16 = 21. Six later rows
     * name it as their prerequisite: ASTEROID_LOCATOR, ASTEROID_SHIP_1, ASTEROID_ROCKET_STATION,
     * ASTEROID_SHIP_2, ASTEROID_LOCATOR_BIG and ASTEROID_SHIP_3.
     */
    ASTEROID_PIPE(
            LongData.Type.ASTEROID_PIPE,
            ASTEROID_BAREL,
            new String[]{
                    "pump_tube"
            },
            5000000l,
            100l,
            0l,
            "asteroid_icon_pipe",
            "asteroid_pipe_about",
            "asteroid_pipe_name",
            5,
            16,
            false,
            true
    ),

    /**
     * Diamond row with fill rate 10 and auto-extraction 2700, for a base of 14 + 22 = 36.
     */
    ASTEROID_LOCATOR(
            LongData.Type.ASTEROID_LOCATOR,
            ASTEROID_PIPE,
            new String[]{
                    "locator_small"
            },
            0l,
            10l,
            2700l,
            "asteroid_icon_locator",
            "asteroid_locator_about",
            "asteroid_locator_name",
            14,
            22,
            false,
            true
    ),
    /**
     * Diamond row with fill rate 20 and auto-extraction 3800, for a base of 19 + 30 = 49.
     */
    ASTEROID_SHIP_1(
            LongData.Type.ASTEROID_SHIP_1,
            ASTEROID_PIPE,
            new String[]{
                    "spaceship_white"
            },
            0l,
            20l,
            3800l,
            "asteroid_icon_01_spaceship",
            "asteroid_ship_1_about",
            "asteroid_ship_1_name",
            19,
            30,
            false,
            true
    ),
    /**
     * Diamond row with auto-extraction 5000, for a base of 24 + 40 = 64. ASTEROID_ROCKET depends
     * on this row rather than on ASTEROID_PIPE.
     */
    ASTEROID_ROCKET_STATION(
            LongData.Type.ASTEROID_ROCKET_STATION,
            ASTEROID_PIPE,
            new String[]{
                    "station_rocket"
            },
            0l,
            0l,
            5000l,
            "asteroid_icon_rocket_station",
            "asteroid_rocket_station_about",
            "asteroid_rocket_station_name",
            24,
            40,
            false,
            true
    ),
    /**
     * Diamond row with fill rate 30 and auto-extraction 6300, for a base of 32 + 44 = 76.
     */
    ASTEROID_SHIP_2(
            LongData.Type.ASTEROID_SHIP_2,
            ASTEROID_PIPE,
            new String[]{
                    "spaceship_green"
            },
            0l,
            30l,
            6300l,
            "asteroid_icon_02_spaceship",
            "asteroid_ship_2_about",
            "asteroid_ship_2_name",
            32,
            44,
            false,
            true
    ),
    /**
     * Diamond row with fill rate 40 only, for a base of 25 + 67 = 92. Its bonus text is the single
     * fill rate line.
     */
    ASTEROID_ROCKET(
            LongData.Type.ASTEROID_ROCKET,
            ASTEROID_ROCKET_STATION,
            new String[]{
                    "rocket"
            },
            0l,
            40l,
            0l,
            "asteroid_icon_rocket",
            "asteroid_rocket_about",
            "asteroid_rocket_name",
            25,
            67,
            false,
            true
    ),

    /**
     * Diamond row with fill rate 50 and auto-extraction 8200, for a base of 40 + 72 = 112.
     */
    ASTEROID_LOCATOR_BIG(
            LongData.Type.ASTEROID_LOCATOR_BIG,
            ASTEROID_PIPE,
            new String[]{
                    "locator_big"
            },
            0l,
            50l,
            8200l,
            "asteroid_icon_locator_plus",
            "asteroid_locator_big_about",
            "asteroid_locator_big_name",
            40,
            72,
            false,
            true
    ),

    /**
     * Diamond row with fill rate 60 and auto-extraction 10000, for a base of 66 + 94 = 160. It
     * unlocks ASTEROID_ASSISTANT.
     */
    ASTEROID_SHIP_3(
            LongData.Type.ASTEROID_SHIP_3,
            ASTEROID_PIPE,
            new String[]{
                    "spaceship_orange"
            },
            0l,
            60l,
            10000l,
            "asteroid_icon_03_spaceship",
            "asteroid_ship_3_about",
            "asteroid_ship_3_name",
            66,
            94,
            false,
            true
    ),
    /**
     * Unlike the other assistant rows, it grants auto-extraction 4000 with zero fill rate. It is
     * priced without the diamond multiplier at 607196733 + 1792803267 = 2400000000.
     */
    ASTEROID_ASSISTANT(
            LongData.Type.ASTEROID_ASSISTANT,
            ASTEROID_SHIP_3,
            null,
            0l,
            0l,
            4000l,
            "asteroidassistant",
            "asteroid_assistant_about",
            "asteroid_assistant_name",
            607196733,
            1792803267,
            false
    ),

    //Island
    ISLAND_HOME_AREA(
            LongData.Type.ISLAND_HOME_AREA,
            null,
            new String[]{
                    "area_for_home",
                    "road"
            },
            0l,
            0l,
            0l,
            "islandareaforhome",
            "",
            "island_area_for_home",
            1773,
            2227,
            false
    ),
    /**
     * Every island row, including the root ISLAND_HOME_AREA (base 1773 + 2227 = 4000), passes zero
     * for all three bonuses, so getBonusAboutText returns an empty string for them. This row needs
     * the root and costs 9416 + 22584 = 32000.
     */
    ISLAND_HOME_ONE(
            LongData.Type.ISLAND_HOME_ONE,
            ISLAND_HOME_AREA,
            new String[]{
                    "home_one",
                    "tree_one",
                    "bush"
            },
            0l,
            0l,
            0l,
            "islandhomeone",
            "",
            "island_home_one",
            9416,
            22584,
            false
    ),
    /**
     * Needs ISLAND_HOME_AREA; base 1436 + 2564 = 4000.
     */
    ISLAND_PARKING(
            LongData.Type.ISLAND_PARKING,
            ISLAND_HOME_AREA,
            new String[]{
                    "parking",
                    "tree_two"
            },
            0l,
            0l,
            0l,
            "islandparking",
            "",
            "island_parking",
            1436,
            2564,
            false
    ),
    /**
     * Needs ISLAND_PARKING and starts the car line continued by ISLAND_CAR_TWO and
     * ISLAND_CAR_THREE, each needing the one before it. Base 694 + 1706 = 2400.
     */
    ISLAND_CAR_ONE(
            LongData.Type.ISLAND_CAR_ONE,
            ISLAND_PARKING,
            new String[]{
                    "car_one"
            },
            0l,
            0l,
            0l,
            "islandcarone",
            "",
            "island_car_one",
            694,
            1706,
            false
    ),
    /**
     * Needs ISLAND_HOME_AREA; base 3258 + 4742 = 8000. ISLAND_GOLF_CAR_ONE depends on it.
     */
    ISLAND_GOLF_COURSE(
            LongData.Type.ISLAND_GOLF_COURSE,
            ISLAND_HOME_AREA,
            new String[]{
                    "golf_course"
            },
            0l,
            0l,
            0l,
            "islandgolfcourse",
            "",
            "island_golf_course",
            3258,
            4742,
            false
    ),
    /**
     * Needs ISLAND_GOLF_COURSE; base 486 + 1514 = 2000.
     */
    ISLAND_GOLF_CAR_ONE(
            LongData.Type.ISLAND_GOLF_CAR_ONE,
            ISLAND_GOLF_COURSE,
            new String[]{
                    "golfcar_one"
            },
            0l,
            0l,
            0l,
            "islandcargolfone",
            "",
            "island_golf_car_one",
            486,
            1514,
            false
    ),
    /**
     * Needs ISLAND_HOME_AREA; base 2452 + 3548 = 6000.
     */
    ISLAND_PIER(
            LongData.Type.ISLAND_PIER,
            ISLAND_HOME_AREA,
            new String[]{
                    "pier"
            },
            0l,
            0l,
            0l,
            "islandpier",
            "",
            "island_pier",
            2452,
            3548,
            false
    ),
    /**
     * Needs ISLAND_PIER and heads the yacht line through ISLAND_YACHT_TWO and ISLAND_YACHT_THREE;
     * base 2795 + 6805 = 9600.
     */
    ISLAND_YACHT_ONE(
            LongData.Type.ISLAND_YACHT_ONE,
            ISLAND_PIER,
            new String[]{
                    "yacht_one"
            },
            0l,
            0l,
            0l,
            "islandyachtone",
            "",
            "island_yacht_one",
            2795,
            6805,
            false
    ),
    /**
     * Needs ISLAND_HOME_AREA; base 2829 + 9171 = 12000.
     */
    ISLAND_HELICOPTER_AREA(
            LongData.Type.ISLAND_HELICOPTER_AREA,
            ISLAND_HOME_AREA,
            new String[]{
                    "area_helicopter"
            },
            0l,
            0l,
            0l,
            "islandareahelicopter",
            "",
            "island_area_helicopter",
            2829,
            9171,
            false
    ),
    /**
     * Needs ISLAND_HELICOPTER_AREA; base 97356 + 182644 = 280000.
     */
    ISLAND_HELICOPTER_ONE(
            LongData.Type.ISLAND_HELICOPTER_ONE,
            ISLAND_HELICOPTER_AREA,
            new String[]{
                    "helicopter_one"
            },
            0l,
            0l,
            0l,
            "islandhelicopterone",
            "",
            "island_helicopter_one",
            97356,
            182644,
            false
    ),
    /**
     * Needs ISLAND_HOME_ONE; base 47118 + 152882 = 200000. Its actor list repeats "tree_one" and
     * "bush" from ISLAND_HOME_ONE.
     */
    ISLAND_HOME_TWO(
            LongData.Type.ISLAND_HOME_TWO,
            ISLAND_HOME_ONE,
            new String[]{
                    "home_two",
                    "tree_one",
                    "bush"
            },
            0l,
            0l,
            0l,
            "islandhometwo",
            "",
            "island_home_two",
            47118,
            152882,
            false
    ),
    /**
     * Needs ISLAND_CAR_ONE; base 9766 + 30234 = 40000.
     */
    ISLAND_CAR_TWO(
            LongData.Type.ISLAND_CAR_TWO,
            ISLAND_CAR_ONE,
            new String[]{
                    "car_two"
            },
            0l,
            0l,
            0l,
            "islandcartwo",
            "",
            "island_car_two",
            9766,
            30234,
            false
    ),
    /**
     * Needs ISLAND_GOLF_CAR_ONE. Its base of 897 + 1103 = 2000 equals that row's, but each reads
     * its own counter, so their prices drift apart as their counts differ.
     */
    ISLAND_GOLF_CAR_TWO(
            LongData.Type.ISLAND_GOLF_CAR_TWO,
            ISLAND_GOLF_CAR_ONE,
            new String[]{
                    "golfcar_two"
            },
            0l,
            0l,
            0l,
            "islandcargolftwo",
            "",
            "island_golf_car_two",
            897,
            1103,
            false
    ),
    /**
     * Needs ISLAND_HOME_AREA; base 10298 + 13702 = 24000, with three actor names.
     */
    ISLAND_BEACH(
            LongData.Type.ISLAND_BEACH,
            ISLAND_HOME_AREA,
            new String[]{
                    "umbrelas",
                    "fence_right",
                    "fence_left"
            },
            0l,
            0l,
            0l,
            "islandbeach",
            "",
            "island_beach",
            10298,
            13702,
            false
    ),
    /**
     * Needs ISLAND_YACHT_ONE; base 162332 + 317668 = 480000.
     */
    ISLAND_YACHT_TWO(
            LongData.Type.ISLAND_YACHT_TWO,
            ISLAND_YACHT_ONE,
            new String[]{
                    "yacht_two"
            },
            0l,
            0l,
            0l,
            "islandyachttwo",
            "",
            "island_yacht_two",
            162332,
            317668,
            false
    ),
    /**
     * Needs ISLAND_HELICOPTER_ONE; base 665131 + 934869 = 1600000.
     */
    ISLAND_HELICOPTER_TWO(
            LongData.Type.ISLAND_HELICOPTER_TWO,
            ISLAND_HELICOPTER_ONE,
            new String[]{
                    "helicopter_two"
            },
            0l,
            0l,
            0l,
            "islandhelicoptertwo",
            "",
            "island_helicopter_two",
            665131,
            934869,
            false
    ),
    /**
     * Needs ISLAND_CAR_TWO; base 175549 + 624451 = 800000.
     */
    ISLAND_CAR_THREE(
            LongData.Type.ISLAND_CAR_THREE,
            ISLAND_CAR_TWO,
            new String[]{
                    "car_three"
            },
            0l,
            0l,
            0l,
            "islandcarthree",
            "",
            "island_car_three",
            175549,
            624451,
            false
    ),
    /**
     * Needs ISLAND_HOME_TWO; base 964598 + 3035402 = 4000000.
     */
    ISLAND_HOME_THREE(
            LongData.Type.ISLAND_HOME_THREE,
            ISLAND_HOME_TWO,
            new String[]{
                    "home_three",
                    "tree_one",
                    "bush"
            },
            0l,
            0l,
            0l,
            "islandhomethree",
            "",
            "island_home_three",
            964598,
            3035402,
            false
    ),
    /**
     * Needs ISLAND_HELICOPTER_TWO; base 7307809 + 12692191 = 20000000.
     */
    ISLAND_HELICOPTER_THREE(
            LongData.Type.ISLAND_HELICOPTER_THREE,
            ISLAND_HELICOPTER_TWO,
            new String[]{
                    "helicopter_three"
            },
            0l,
            0l,
            0l,
            "islandhelicopterthree",
            "",
            "island_helicopter_three",
            7307809,
            12692191,
            false
    ),
    /**
     * Last island row, needing ISLAND_YACHT_TWO; base 164963193 + 235036807 = 400000000.
     */
    ISLAND_YACHT_THREE(
            LongData.Type.ISLAND_YACHT_THREE,
            ISLAND_YACHT_TWO,
            new String[]{
                    "yacht_three"
            },
            0l,
            0l,
            0l,
            "islandyachtthree",
            "",
            "island_yacht_three",
            164963193,
            235036807,
            false
    ),

    //Underwater
    UNDERWATER_PIPE(
            LongData.Type.UNDERWATER_PIPE,
            null,
            new String[]{
                    "pipeline"
            },
            0l,
            0l,
            0l,
            "buttonpipeline",
            "underwater_pipe_description",
            "underwater_pipe_name",
            170755,
            629245,
            false
    ),
    /**
     * Diamond row with a base of 4 + 0 = 4 and no bonus, unlocked by the root UNDERWATER_PIPE
     * (base 170755 + 629245 = 800000). It in turn gates UNDERWATER_PUMP.
     */
    UNDERWATER_PUMP_PIPE(
            LongData.Type.UNDERWATER_PUMP_PIPE,
            UNDERWATER_PIPE,
            new String[]{
                    "pipe_pump"
            },
            0l,
            0l,
            0l,
            "buttonpipepump",
            "underwater_pump_pipe_description",
            "underwater_pump_pipe_name",
            4,
            0,
            false,
            true
    ),
    /**
     * Needs UNDERWATER_PUMP_PIPE; auto-extraction 500 for 1676835 + 6323165 = 8000000. Six later
     * rows name it directly as their prerequisite.
     */
    UNDERWATER_PUMP(
            LongData.Type.UNDERWATER_PUMP,
            UNDERWATER_PUMP_PIPE,
            new String[]{
                    "pump"
            },
            0l,
            0l,
            500l,
            "buttonpump",
            "underwater_pump_description",
            "underwater_pump_name",
            1676835,
            6323165,
            false
    ),
    /**
     * Diamond row with volume 2500000 and fill rate 150, for a base of 8 + 0 = 8.
     */
    UNDERWATER_BARREL(
            LongData.Type.UNDERWATER_BARREL,
            UNDERWATER_PUMP,
            new String[]{
                    "barrel"
            },
            2500000l,
            150l,
            0l,
            "buttonbarrel",
            "underwater_barrel_description",
            "underwater_barrel_name",
            8,
            0,
            false,
            true
    ),
    /**
     * Passes diamond as false explicitly through the 13-argument constructor, which gives the same
     * fields as the 12-argument form. Auto-extraction 1100 for 12645025 + 19354975 = 32000000.
     */
    UNDERWATER_PUMP_FILTER(
            LongData.Type.UNDERWATER_PUMP_FILTER,
            UNDERWATER_PUMP,
            new String[]{
                    "small_filter"
            },
            0l,
            0l,
            1100l,
            "buttonsmallfiltre",
            "underwater_pump_filter_description",
            "underwater_pump_filter_name",
            12645025,
            19354975,
            false,
            false
    ),
    /**
     * Auto-extraction 1800 for 28795656 + 43204344 = 72000000, with diamond passed as false.
     */
    UNDERWATER_TOWER(
            LongData.Type.UNDERWATER_TOWER,
            UNDERWATER_PUMP,
            new String[]{
                    "tower"
            },
            0l,
            0l,
            1800l,
            "buttontower",
            "underwater_tower_description",
            "underwater_tower_name",
            28795656,
            43204344,
            false,
            false
    ),
    /**
     * The second String[] selects the constructor that fills actorsToHide: an empty array to show
     * and {"ship"} to hide. Diamond row with no bonus and a base of 4 + 8 = 12. UNDERWATER_STATION
     * depends on it.
     */
    UNDERWATER_BROKEN_SHIP(
            LongData.Type.UNDERWATER_BROKEN_SHIP,
            UNDERWATER_PUMP,
            new String[0],
            new String[]{
                    "ship"
            },
            0l,
            0l,
            0l,
            "buttonshipup",
            "underwater_broken_ship_description",
            "underwater_broken_ship_name",
            4,
            8,
            false,
            true
    ),
    /**
     * Auto-extraction 2500 for 46234428 + 113765572 = 160000000, with three actor names.
     */
    UNDERWATER_ECOLOGY(
            LongData.Type.UNDERWATER_ECOLOGY,
            UNDERWATER_PUMP,
            new String[]{
                    "fishes",
                    "jellyfish",
                    "shark"
            },
            0l,
            0l,
            2500l,
            "buttonecology",
            "underwater_ecology_description",
            "underwater_ecology_name",
            46234428,
            113765572,
            false,
            false
    ),
    /**
     * Also uses the actorsToHide constructor, hiding three rock names and showing none. Diamond
     * row with a base of 8 + 12 = 20. Four rows depend on it: UNDERWATER_PROTECTION,
     * UNDERWATER_ADDITIONAL_PUMP_PIPE, UNDERWATER_PIPE_FILTER and UNDERWATER_STORAGE.
     */
    UNDERWATER_ROCKS(
            LongData.Type.UNDERWATER_ROCKS,
            UNDERWATER_PUMP,
            new String[0],
            new String[]{
                    "rock1",
                    "rock2",
                    "rock3"
            },
            0l,
            0l,
            0l,
            "buttonrocksup",
            "underwater_rock_description",
            "underwater_rock_name",
            8,
            12,
            false,
            true
    ),
    /**
     * Fill rate 30 and auto-extraction 3250 for 71731450 + 264268550 = 336000000.
     */
    UNDERWATER_PROTECTION(
            LongData.Type.UNDERWATER_PROTECTION,
            UNDERWATER_ROCKS,
            new String[]{
                    "protection"
            },
            0l,
            30l,
            3250l,
            "buttonprotection",
            "underwater_protection_description",
            "underwater_protection_name",
            71731450,
            264268550,
            false,
            false
    ),
    /**
     * Diamond row with no bonus and a base of 5 + 19 = 24, gating UNDERWATER_ADDITIONAL_PUMP.
     */
    UNDERWATER_ADDITIONAL_PUMP_PIPE(
            LongData.Type.UNDERWATER_ADDITIONAL_PUMP_PIPE,
            UNDERWATER_ROCKS,
            new String[]{
                    "pipe_more_pump"
            },
            0l,
            0l,
            0l,
            "buttonpipepump",
            "underwater_additional_pump_pipe_description",
            "underwater_additional_pump_pipe_name",
            5,
            19,
            false,
            true
    ),
    /**
     * Auto-extraction 4500 for 237931046 + 482068954 = 720000000.
     */
    UNDERWATER_ADDITIONAL_PUMP(
            LongData.Type.UNDERWATER_ADDITIONAL_PUMP,
            UNDERWATER_ADDITIONAL_PUMP_PIPE,
            new String[]{
                    "more_pump"
            },
            0l,
            0l,
            4500l,
            "buttonmorepump",
            "underwater_additional_pump_description",
            "underwater_additional_pump_name",
            237931046,
            482068954,
            false
    ),
    /**
     * Auto-extraction 6000 for 329721798 + 870278202 = 1200000000. Both parts fit in an int, so
     * the l suffix on the first one does not change the value.
     */
    UNDERWATER_PIPE_FILTER(
            LongData.Type.UNDERWATER_PIPE_FILTER,
            UNDERWATER_ROCKS,
            new String[]{
                    "big_filter"
            },
            0l,
            0l,
            6000l,
            "buttonbigfiltre",
            "underwater_pipe_filter_description",
            "underwater_pipe_filter_name",
            329721798l,
            870278202,
            false,
            false
    ),
    /**
     * Volume 2500000 and fill rate 70 for 587750967 + 812249033 = 1400000000.
     */
    UNDERWATER_STORAGE(
            LongData.Type.UNDERWATER_STORAGE,
            UNDERWATER_ROCKS,
            new String[]{
                    "storage"
            },
            2500000l,
            70l,
            0l,
            "buttonstorage",
            "underwater_storage_description",
            "underwater_storage_name",
            587750967l,
            812249033l,
            false
    ),
    /**
     * Needs UNDERWATER_BROKEN_SHIP; fill rate 20 and auto-extraction 7500 for 331560392 +
     * 1268439608 = 1600000000. UNDERWATER_PIPE_BATHYSCAPHE and UNDERWATER_ASSISTANT depend on it.
     */
    UNDERWATER_STATION(
            LongData.Type.UNDERWATER_STATION,
            UNDERWATER_BROKEN_SHIP,
            new String[]{
                    "station",
                    "elevator"
            },
            0l,
            20l,
            7500l,
            "buttonstation",
            "underwater_station_description",
            "underwater_station_name",
            331560392l,
            1268439608l,
            false
    ),
    /**
     * Diamond row with no bonus and a base of 9 + 19 = 28, gating UNDERWATER_BATHYSCAPHE.
     */
    UNDERWATER_PIPE_BATHYSCAPHE(
            LongData.Type.UNDERWATER_PIPE_BATHYSCAPHE,
            UNDERWATER_STATION,
            new String[]{
                    "pipe1_bathescaphe",
                    "pipe2_bathescaphe"
            },
            0l,
            0l,
            0l,
            "buttonpipebathescaphe",
            "underwater_pipe_bathyscaphe_description",
            "underwater_pipe_bathyscaphe_name",
            9,
            19,
            false,
            true
    ),
    /**
     * Diamond row with volume 1000000 and fill rate 30, for a base of 15 + 25 = 40.
     */
    UNDERWATER_BATHYSCAPHE(
            LongData.Type.UNDERWATER_BATHYSCAPHE,
            UNDERWATER_PIPE_BATHYSCAPHE,
            new String[]{
                    "bathescaphe"
            },
            1000000l,
            30l,
            0l,
            "buttonbathescaphe",
            "underwater_bathyscaphe_description",
            "underwater_bathyscaphe_name",
            15,
            25,
            false,
            true
    ),
    /**
     * Assistant row needing UNDERWATER_STATION, for 418202815 + 781797185 = 1200000000.
     */
    UNDERWATER_ASSISTANT(
        LongData.Type.UNDERWATER_ASSISTANT,
        UNDERWATER_STATION,
        null,
        0l,
        30l,
        4000l,
        "buttonassistant",
        "underwater_assistant_description",
        "underwater_assistant_name",
            418202815l,
            781797185l,
        false
    ),

    //Siberia
    SIBERIA_STANDS(
            LongData.Type.SIBERIA_STANDS,
            null,
            new String[]{
                    "stands"
            },
            0l,
            0l,
            0l,
            "buttonstands",
            "siberia_stands_description",
            "siberia_stands_name",
            13123,
            26877,
            false
    ),
    /**
     * Needs the root SIBERIA_STANDS, which has no bonus and a base of 13123 + 26877 = 40000. This
     * row also has no bonus, with a base of 35696 + 44304 = 80000.
     */
    SIBERIA_PIPELINE(
            LongData.Type.SIBERIA_PIPELINE,
            SIBERIA_STANDS,
            new String[]{
                    "pipeline"
            },
            0l,
            0l,
            0l,
            "buttonpipeline",
            "siberia_pipeline_description",
            "siberia_pipeline_name",
            35696,
            44304,
            false
    ),
    /**
     * Diamond row whose price parts are both 0. getBasePrice therefore passes 0 to roundPrice, and
     * getPrice stays at 0 for any count, since 0 times any power is 0.
     */
    SIBERIA_PUMP_PIPE(
            LongData.Type.SIBERIA_PUMP_PIPE,
            SIBERIA_PIPELINE,
            new String[]{
                    "pipe_pump"
            },
            0l,
            0l,
            0l,
            "buttonpipepump",
            "siberia_pump_pipe_description",
            "siberia_pump_pipe_name",
            0,
            0,
            false,
            true
    ),
    /**
     * Auto-extraction 60 for 83087 + 116913 = 200000. Eight later siberia rows name it directly as
     * their prerequisite.
     */
    SIBERIA_PUMP(
            LongData.Type.SIBERIA_PUMP,
            SIBERIA_PUMP_PIPE,
            new String[]{
                    "pump"
            },
            0l,
            0l,
            60l,
            "buttonpump",
            "siberia_pump_description",
            "siberia_pump_name",
            83087,
            116913,
            false
    ),
    /**
     * Volume 750000 and fill rate 60 for 97344 + 302656 = 400000, with two actor names.
     */
    SIBERIA_BARREL(
            LongData.Type.SIBERIA_BARREL,
            SIBERIA_PUMP,
            new String[]{
                    "pipe_barrel",
                    "barrel"
            },
            750000l,
            60l,
            0l,
            "buttonbarrel",
            "siberia_barrel_description",
            "siberia_barrel_name",
            97344,
            302656,
            false
    ),
    /**
     * Auto-extraction 300 for 550203 + 1449797 = 2000000.
     */
    SIBERIA_TOWER_1(
            LongData.Type.SIBERIA_TOWER_1,
            SIBERIA_PUMP,
            new String[]{
                    "tower1"
            },
            0l,
            0l,
            300l,
            "buttontower",
            "siberia_tower_1_description",
            "siberia_tower_1_name",
            550203,
            1449797,
            false
    ),
    /**
     * Diamond row with auto-extraction 540 and a base of 2 + 0 = 2. One purchase makes the price
     * input the ceil of about 2.4000001, which is 3.
     */
    SIBERIA_ADDITIONAL_PUMP(
            LongData.Type.SIBERIA_ADDITIONAL_PUMP,
            SIBERIA_PUMP,
            new String[]{
                    "pump_more"
            },
            0l,
            0l,
            540l,
            "buttonmorepump",
            "siberia_additional_pump_description",
            "siberia_additional_pump_name",
            2,
            0,
            false,
            true
    ),
    /**
     * Hides "house" and shows nothing through the actorsToHide constructor, with no bonus; base
     * 131247 + 268753 = 400000. SIBERIA_PIPE_STORAGE depends on it.
     */
    SIBERIA_REMOVE_HOUSE(
            LongData.Type.SIBERIA_REMOVE_HOUSE,
            SIBERIA_PUMP,
            new String[0],
            new String[]{
                    "house"
            },
            0l,
            0l,
            0l,
            "buttoncrash",
            "siberia_remove_house_description",
            "siberia_remove_house_name",
            131247,
            268753,
            false,
            false
    ),
    /**
     * Hides "forest" the same way; base 300594 + 499406 = 800000. SIBERIA_FACTORY and
     * SIBERIA_ADDITIONAL_STORAGE depend on it.
     */
    SIBERIA_REMOVE_FOREST(
            LongData.Type.SIBERIA_REMOVE_FOREST,
            SIBERIA_PUMP,
            new String[0],
            new String[]{
                    "forest"
            },
            0l,
            0l,
            0l,
            "buttonforest",
            "siberia_remove_forest_description",
            "siberia_remove_forest_name",
            300594,
            499406,
            false,
            false
    ),
    /**
     * No bonus; base 1858067 + 2541933 = 4400000. It gates SIBERIA_STORAGE.
     */
    SIBERIA_PIPE_STORAGE(
            LongData.Type.SIBERIA_PIPE_STORAGE,
            SIBERIA_REMOVE_HOUSE,
            new String[]{
                    "pipe_storage"
            },
            0l,
            0l,
            0l,
            "buttonpipestorage",
            "siberia_pipe_storage_description",
            "siberia_pipe_storage_name",
            1858067,
            2541933,
            false,
            false
    ),
    /**
     * Volume 500000 and fill rate 40 for 2148944 + 5851056 = 8000000.
     */
    SIBERIA_STORAGE(
            LongData.Type.SIBERIA_STORAGE,
            SIBERIA_PIPE_STORAGE,
            new String[]{
                    "storage_more1"
            },
            500000l,
            40l,
            0l,
            "buttonstorage",
            "siberia_storage_description",
            "siberia_storage_name",
            2148944,
            5851056,
            false
    ),
    /**
     * Sets all three bonuses (volume 750000, fill rate 50, auto-extraction 1500), so its bonus
     * text has three parts; base 17346409 + 22653591 = 40000000.
     */
    SIBERIA_FACTORY(
            LongData.Type.SIBERIA_FACTORY,
            SIBERIA_REMOVE_FOREST,
            new String[]{
                    "factory"
            },
            750000l,
            50l,
            1500l,
            "buttonfactory",
            "siberia_factory_description",
            "siberia_factory_name",
            17346409,
            22653591,
            false,
            false
    ),
    /**
     * Auto-extraction 3000 for 35219333 + 44780667 = 80000000.
     */
    SIBERIA_TOWER_2(
            LongData.Type.SIBERIA_TOWER_2,
            SIBERIA_PUMP,
            new String[]{
                    "tower2"
            },
            0l,
            0l,
            3000l,
            "buttonmoretower",
            "siberia_tower_2_description",
            "siberia_tower_2_name",
            35219333,
            44780667,
            false,
            false
    ),
    /**
     * Volume 5000000 and fill rate 100 for 90686755 + 149313245 = 240000000.
     */
    SIBERIA_ADDITIONAL_STORAGE(
            LongData.Type.SIBERIA_ADDITIONAL_STORAGE,
            SIBERIA_REMOVE_FOREST,
            new String[]{
                    "storage_more2"
            },
            5000000l,
            100l,
            0l,
            "buttonmorestorage",
            "siberia_additional_storage_description",
            "siberia_additional_storage_name",
            90686755,
            149313245,
            false,
            false
    ),
    /**
     * Auto-extraction 5500 for 151943621 + 248056379 = 400000000, with three actor names.
     */
    SIBERIA_ECOLOGY(
            LongData.Type.SIBERIA_ECOLOGY,
            SIBERIA_PUMP,
            new String[]{
                    "deer",
                    "bear1",
                    "bear2"
            },
            0l,
            0l,
            5500l,
            "buttonecology",
            "siberia_ecology_description",
            "siberia_ecology_name",
            151943621,
            248056379,
            false
    ),
    /**
     * Assistant row for 129023869 + 470976131 = 600000000.
     */
    SIBERIA_ASSISTANT(
            LongData.Type.SIBERIA_ASSISTANT,
            SIBERIA_PUMP,
            null,
            0l,
            30l,
            4000l,
            "buttonassistant",
            "siberia_assistant_description",
            "siberia_assistant_name",
            129023869,
            470976131,
            false
    ),


    //Jungle
    JUNGLE_WELL(
            LongData.Type.JUNGLE_WELL,
            null,
            new String[]{
                    "well",
                    "hose_finish"
            },
            0l,
            0l,
            0l,
            "junglesump",
            "jungle_well_description",
            "jungle_well_title",
            7,
            25,
            false, false, true),
    /**
     * Every jungle and mine row, including the root JUNGLE_WELL (base 7 + 25 = 32), uses the
     * 14-argument constructor with diamond false and diamondMultiplied true. getPrice therefore
     * multiplies their base by ModelUtils.getDiamondPrice(userData). This row has a base of 8 + 0
     * = 8 and no bonus.
     */
    JUNGLE_WELL_CARRIAGE(
            LongData.Type.JUNGLE_WELL_CARRIAGE, JUNGLE_WELL, new String[]{
            "carriage_top",
            "carriage_bottom"
    },
            0l,
            0l,
            0l,
            "junglecarriage",
            "jungle_well_carriage_description",
            "jungle_well_carriage_title",
            8,
            0,
            false,
            false,
            true
    ),
    /**
     * Needs JUNGLE_WELL_CARRIAGE; base 24 + 32 = 56 before the diamond price multiplier.
     */
    JUNGLE_TRAILER_RAILS(LongData.Type.JUNGLE_TRAILER_RAILS, JUNGLE_WELL_CARRIAGE, new String[]{"rails"},
            0l,
            0l,
            0l,
            "junglerail",
            "jungle_railway_description",
            "jungle_railway_title",
            24,
            32,
            false,
            false,
            true
    ),
    /**
     * Needs JUNGLE_TRAILER_RAILS; base 4 + 12 = 16. With one purchase, getPrice takes the ceil of
     * 16 times getDiamondPrice times the widened 1.2 factor.
     */
    JUNGLE_TRAILER(LongData.Type.JUNGLE_TRAILER, JUNGLE_TRAILER_RAILS, new String[]{"truck"},
            0l,
            0l,
            0l,
            "junglemine_trailer",
            "jungle_trailer_description",
            "jungle_trailer_title",
            4,
            12,
            false,
            false,
            true),
    /**
     * Needs JUNGLE_TRAILER; base 29 + 51 = 80.
     */
    JUNGLE_PUMP(LongData.Type.JUNGLE_PUMP, JUNGLE_TRAILER, new String[]{"pump"},
            0l,
            0l,
            0l,
            "junglepump",
            "jungle_pump_description",
            "jungle_pump_title",
            29,
            51,
            false,
            false,
            true),
    /**
     * Needs JUNGLE_PUMP; base 10 + 14 = 24. JUNGLE_PUMP_CARRIAGE and JUNGLE_ECOLOGY both depend on
     * it.
     */
    JUNGLE_PIPE(LongData.Type.JUNGLE_PIPE, JUNGLE_PUMP, new String[]{"pipeline"},
            0l,
            0l,
            0l,
            "junglepipe",
            "jungle_pipe_description",
            "jungle_pipe_title",
            10,
            14,
            false,
            false,
            true),
    /**
     * Base 8 + 0 = 8, the same as JUNGLE_WELL_CARRIAGE.
     */
    JUNGLE_PUMP_CARRIAGE(LongData.Type.JUNGLE_PUMP_CARRIAGE, JUNGLE_PIPE, new String[]{"wheelbarrowpump"},
            0l,
            0l,
            0l,
            "junglecarriage+",
            "jungle_pump_carriage_description",
            "jungle_pump_carriage_title",
            8,
            0,
            false,
            false,
            true),

    /**
     * Base 49 + 111 = 160, the largest in the jungle group, with three actor names.
     */
    JUNGLE_ECOLOGY(LongData.Type.JUNGLE_ECOLOGY, JUNGLE_PIPE, new String[]{"monkey1","monke2","bird_with_a_beak"},
            0l,
            0l,
            0l,
            "jungleecology",
            "jungle_ecology_description",
            "jungle_ecology_title",
            49,
            111,
            false,
            false,
            true),

    //Mine
    MINE_STORAGE(LongData.Type.MINE_STORAGE, null, new String[]{"storage"},
            0l,
            0l,
            0l,
            "ic_storage",
            "mine_storageg_description",
            "mine_storage_name",
            1,
            0,
            false,
            false,
            true),
    /**
     * Needs the root MINE_STORAGE, whose base is 1 + 0 = 1. This row has a base of 2 + 1 = 3, so
     * at count 0 getPrice takes the ceil of 3 times the diamond price before rounding.
     */
    MINE_TRAIN(LongData.Type.MINE_TRAIN, MINE_STORAGE, new String[]{"train"},
            0l,
            0l,
            0l,
            "ic_mine_train",
            "mine_train_description",
            "mine_train_name",
            2,
            1,
            false,
            false,
            true),
    /**
     * The constant is MINE_PICKS_PLANT but its key is LongData.Type.MINE_PLANT_PICKS. The key, not
     * the constant name, is what getBuyCount reads. Base 3 + 2 = 5.
     */
    MINE_PICKS_PLANT(LongData.Type.MINE_PLANT_PICKS, MINE_STORAGE, new String[]{"picks_plant"},
            0l,
            0l,
            0l,
            "ic_mine_plant_picks",
            "mine_plant_picks_description",
            "mine_plant_picks_name",
            3,
            2,
            false,
            false,
            true),

    /**
     * Same key naming pattern as MINE_PICKS_PLANT; base 6 + 4 = 10.
     */
    MINE_SMALL_DYNAMITE_PLANT(LongData.Type.MINE_PLANT_SMALL_DYNAMITE, MINE_STORAGE, new String[]{"small_dynamite_plant"},
            0l,
            0l,
            0l,
            "ic_mine_plant_small_dynamite",
            "mine_plant_small_dynamite_description",
            "mine_plant_small_dynamite_name",
            6,
            4,
            false,
            false,
            true),

    /**
     * Base 14 + 36 = 50, needing MINE_STORAGE like the other mine rows.
     */
    MINE_BIG_DYNAMITE_PLANT(LongData.Type.MINE_PLANT_BIG_DYNAMITE, MINE_STORAGE, new String[]{"big_dynamite_plant"},
            0l,
            0l,
            0l,
            "ic_mine_plant_big_dynamite",
            "mine_plant_big_dynamite_description",
            "mine_plant_big_dynamite_name",
            14,
            36,
            false,
            false,
            true),

    // Cave
    CAVE_BALK(LongData.Type.CAVE_BALK, null, new String[]{"balk"},
            0l,
            0l,
            0l,"ic_balk",
            "cave_balk_description",
            "cave_balk_name",
            41115297,
            58884703,
            false, false, false),
    /**
     * Cave rows pass three trailing booleans, so they also take the 14-argument constructor, but
     * with diamondMultiplied false. The root CAVE_BALK has diamond false and a base of 41115297 +
     * 58884703 = 100000000. From here, each cave row depends on the one declared just before it.
     * This row sets diamond true, with a base of 5 + 10 = 15 and no bonus.
     */
    CAVE_CABIN(LongData.Type.CAVE_CABIN, CAVE_BALK, new String[]{"cabin"},
            0l,
            0l,
            0l,"ic_cabin",
            "cave_cabin_description",
            "cave_cabin_name",
            5,
            10,
            false, true, false),
    /**
     * Diamond false: auto-extraction 2000 for 253030802 + 746969198 = 1000000000.
     */
    CAVE_PUMP(LongData.Type.CAVE_PUMP, CAVE_CABIN, new String[]{"pump"},
            0l,
            0l,
            2000l,"ic_pump",
            "cave_pump_description",
            "cave_pump_name",
            253030802,
            746969198,
            false, false, false),
    /**
     * Passes null for actorsToShow. Diamond row with volume 5000000 and fill rate 100, for a base
     * of 8 + 15 = 23.
     */
    CAVE_BARREL(LongData.Type.CAVE_BARREL, CAVE_PUMP, null,
            5000000l,
            100l,
            0l,"ic_barrel",
            "cave_barrel_description",
            "cave_barrel_name",
            8,
            15,
            false, true, false),
    /**
     * Diamond row with auto-extraction 2200, for a base of 10 + 17 = 27.
     */
    CAVE_RAILWAY(LongData.Type.CAVE_RAILWAY, CAVE_BARREL, new String[]{"railway"},
            0l,
            0l,
            2200l,"ic_railway",
            "cave_railway_description",
            "cave_railway_name",
            10,
            17,
            false, true, false),
    /**
     * Diamond row with fill rate 10 and auto-extraction 2700, for a base of 13 + 32 = 45.
     */
    CAVE_VENTS(LongData.Type.CAVE_VENTS, CAVE_RAILWAY, new String[]{"vents"},
            0l,
            10l,
            2700l,"ic_vents",
            "cave_vents_description",
            "cave_vents_name",
            13,
            32,
            false, true, false),
    /**
     * Diamond row with fill rate 20 and auto-extraction 3800, for a base of 26 + 36 = 62.
     */
    CAVE_HANGING_PIPE(LongData.Type.CAVE_HANGING_PIPE, CAVE_VENTS, new String[]{"hanging_pipe"},
            0l,
            20l,
            3800l,"ic_hanging_pipe",
            "cave_hanging_pipe_description",
            "cave_hanging_pipe_name",
            26,
            36,
            false, true, false),
    /**
     * Diamond row with auto-extraction 5000, for a base of 23 + 57 = 80.
     */
    CAVE_GENERATOR(LongData.Type.CAVE_GENERATOR, CAVE_HANGING_PIPE, new String[]{"generator"},
            0l,
            0l,
            5000l,"ic_generator",
            "cave_generator_description",
            "cave_generator_name",
            23,
            57,
            false, true, false),
    /**
     * Diamond row with fill rate 30 and auto-extraction 6300, for a base of 40 + 55 = 95.
     */
    CAVE_BARRIER(LongData.Type.CAVE_BARRIER, CAVE_GENERATOR, new String[]{"barrer_column", "barrier_stick"},
            0l,
            30l,
            6300l,"ic_barrier",
            "cave_barrier_description",
            "cave_barrier_name",
            40,
            55,
            false, true, false),
    /**
     * Diamond row with fill rate 40, for a base of 41 + 74 = 115.
     */
    CAVE_SIGN(LongData.Type.CAVE_SIGN, CAVE_BARRIER, new String[]{"sign"},
            0l,
            40l,
            0l,"ic_sign",
            "cave_sign_description",
            "cave_sign_name",
            41,
            74,
            false, true, false),
    /**
     * Diamond row with fill rate 50 and auto-extraction 8200, for a base of 32 + 108 = 140, with
     * five actor names.
     */
    CAVE_BARRELS(LongData.Type.CAVE_BARRELS, CAVE_SIGN, new String[]{"just_barrel_1", "just_barrel_2","just_barrel_3","just_barrel_4","just_barrel_5"},
            0l,
            50l,
            8200l,"ic_barrels",
            "cave_barrels_description",
            "cave_barrels_name",
            32,
            108,
            false, true, false),
    /**
     * Diamond row with fill rate 60 and auto-extraction 10000, for a base of 54 + 146 = 200.
     */
    CAVE_GROUND_PIPE(LongData.Type.CAVE_GROUND_PIPE, CAVE_BARRELS, new String[]{"ground_pipe"},
            0l,
            60l,
            10000l,"ic_ground_pipe",
            "cave_ground_pipe_description",
            "cave_ground_pipe_name",
            54,
            146,
            false, true, false),
    /**
     * Diamond row with auto-extraction 12000, for a base of 105 + 195 = 300, with six actor names.
     */
    CAVE_CRANE(LongData.Type.CAVE_CRANE, CAVE_GROUND_PIPE, new String[]{"crane", "crane_grab_1","crane_grab_2","crane_grab_3","crane_grab_4","crane_grab_5"},
            0l,
            0l,
            12000l,"ic_crane",
            "cave_crane_description",
            "cave_crane_name",
            105,
            195,
            false, true, false),
    /**
     * Diamond row with fill rate 100 and auto-extraction 15000, for a base of 161 + 289 = 450.
     */
    CAVE_TROLLEY(LongData.Type.CAVE_TROLLEY, CAVE_CRANE, new String[]{"trolley_cabin", "trolley_base","trolley_just_barrel"},
            0l,
            100l,
            15000l,"ic_trolley",
            "cave_trolley_description",
            "cave_trolley_name",
            161,
            289,
            false, true, false),
    /**
     * Diamond row with fill rate 500, for a base of 276 + 474 = 750.
     */
    CAVE_SMALL_PUMP(LongData.Type.CAVE_SMALL_PUMP, CAVE_TROLLEY, new String[]{"small_pump"},
            0l,
            500l,
            0l,"ic_small_pump",
            "cave_small_pump_description",
            "cave_small_pump_name",
            276,
            474,
            false, true, false),
    /**
     * Last constant, closed by the semicolon that ends the constant list before the fields.
     * Diamond row with volume 100000000 and auto-extraction 25000, for a base of 205 + 795 = 1000.
     */
    CAVE_ROUND_STORAGE(LongData.Type.CAVE_ROUND_STORAGE, CAVE_SMALL_PUMP, new String[]{"round_storage"},
            100000000l,
            0l,
            25000l,"ic_round_storage",
            "cave_round_storage_description",
            "cave_round_storage_name",
            205,
            795,
            false, true, false);


    /**
     * Key into UserData whose stored long is this row's purchase count. getBuyCount,
     * getUpgradesCount and the exponent in getPrice all read it.
     */
    private final LongData.Type longDataType;
    /**
     * Prerequisite row, or null for the first row of each group. isUnlocked tests only this one
     * row's count, not any row further back.
     */
    private BarrelUpgrade dependency;
    /**
     * Actor names to display for this row. It may be null, as for BARREL_PETROL, or an empty
     * array, as for UNDERWATER_BROKEN_SHIP.
     */
    private final String[] actorsToShow;

    /**
     * Amount printed after the upgrade_fill_rate label; it is the fifth constructor argument.
     */
    private final long fillRateUpgrade;
    /**
     * Amount printed after the upgrade_volume label. It is the fourth constructor argument, ahead
     * of fill rate, so swapping the two in a row changes which label each number appears under.
     */
    private final long volumeUpgrade;
    /**
     * Amount printed after the upgrade_auto_extraction label; it is the sixth constructor
     * argument.
     */
    private final long autoExtractionUpgrade;
    /**
     * Image id returned by getNameImage. Several rows share one id, such as "buttonbarrel" for
     * BARREL_BARREL, UNDERWATER_BARREL and SIBERIA_BARREL.
     */
    private final String nameImage;
    private final String aboutTextId;
    private final String nameTextId;
    /**
     * First price part. getPrice and getBasePrice only ever use price1 + price2, so a row's cost
     * depends on the sum alone.
     */
    private final long price1;
    /**
     * Second price part, added to price1 before any scaling.
     */
    private final long price2;
    /**
     * Exposed through isReusable; nothing else in this enum reads it.
     */
    private final boolean reusable;
    /**
     * Exposed through isDiamond. It does not enter the price formula, which depends on
     * diamondMultiplied instead.
     */
    private final boolean diamond;
    /**
     * Actor names to hide. It is null unless the row uses the constructor that takes a second
     * String[], as UNDERWATER_BROKEN_SHIP, UNDERWATER_ROCKS, SIBERIA_REMOVE_HOUSE and
     * SIBERIA_REMOVE_FOREST do.
     */
    private final String[] actorsToHide;
    /**
     * When true, getPrice and getBasePrice multiply the base by
     * ModelUtils.getDiamondPrice(userData). Only the jungle and mine rows set it.
     */
    private final boolean diamondMultiplied;

    /**
     * Twelve-argument form used by most rows, with the three bonus parameters in the order volume,
     * fill rate, auto-extraction. diamond, actorsToHide and diamondMultiplied get fixed defaults
     * below.
     */
    BarrelUpgrade(LongData.Type longDataType, BarrelUpgrade dependency, String[] actorsToShow, long volumeUpgrade,
                  long fillRateUpgrade, long autoExtractionUpgrade, String nameImage, String aboutTextId, String nameTextId, long price1, long price2, boolean reusable) {
        this.longDataType = longDataType;
        this.dependency = dependency;
        this.actorsToShow = actorsToShow;
        this.fillRateUpgrade = fillRateUpgrade;
        this.volumeUpgrade = volumeUpgrade;
        this.autoExtractionUpgrade = autoExtractionUpgrade;
        this.nameImage = nameImage;
        this.aboutTextId = aboutTextId;
        this.nameTextId = nameTextId;
        this.price1 = price1;
        this.price2 = price2;
        this.reusable = reusable;
        // Every final field must be assigned on each constructor path or the enum will not
        // compile, so the values this form cannot take are set here as false, null and false.
        diamond = false;
        actorsToHide = null;
        diamondMultiplied = false;
    }

    /**
     * Thirteen-argument form that adds the diamond flag, leaving actorsToHide null and
     * diamondMultiplied false. The moon, asteroid, underwater and siberia rows that pass a
     * thirteenth boolean use it.
     */
    BarrelUpgrade(LongData.Type longDataType, BarrelUpgrade dependency, String[] actorsToShow, long volumeUpgrade,
                  long fillRateUpgrade, long autoExtractionUpgrade, String nameImage, String aboutTextId, String nameTextId,
                  long price1, long price2, boolean reusable, boolean diamond) {
        this.longDataType = longDataType;
        this.dependency = dependency;
        this.volumeUpgrade = volumeUpgrade;
        this.fillRateUpgrade = fillRateUpgrade;
        this.autoExtractionUpgrade = autoExtractionUpgrade;
        this.nameImage = nameImage;
        this.aboutTextId = aboutTextId;
        this.nameTextId = nameTextId;
        this.actorsToShow = actorsToShow;
        this.price1 = price1;
        this.price2 = price2;
        this.reusable = reusable;
        this.diamond = diamond;
        actorsToHide = null;
        diamondMultiplied = false;
    }

    /**
     * Fourteen-argument form ending in three booleans: reusable, diamond, diamondMultiplied. The
     * jungle, mine and cave rows use it. Java picks it over the actorsToHide form because its
     * fourth argument is a long, not a String[].
     */
    BarrelUpgrade(LongData.Type longDataType, BarrelUpgrade dependency, String[] actorsToShow, long volumeUpgrade,
                  long fillRateUpgrade, long autoExtractionUpgrade, String nameImage, String aboutTextId,
                  String nameTextId, long price1, long price2, boolean reusable, boolean diamond, boolean diamondMultiplied) {
        this.longDataType = longDataType;
        this.dependency = dependency;
        this.volumeUpgrade = volumeUpgrade;
        this.fillRateUpgrade = fillRateUpgrade;
        this.autoExtractionUpgrade = autoExtractionUpgrade;
        this.nameImage = nameImage;
        this.aboutTextId = aboutTextId;
        this.nameTextId = nameTextId;
        this.actorsToShow = actorsToShow;
        this.price1 = price1;
        this.price2 = price2;
        this.reusable = reusable;
        this.diamond = diamond;
        actorsToHide = null;
        this.diamondMultiplied = diamondMultiplied;
    }

    /**
     * Fourteen-argument form with actorsToHide in fourth place. diamondMultiplied stays false, so
     * rows built this way are always priced without the diamond multiplier.
     */
    BarrelUpgrade(LongData.Type longDataType, BarrelUpgrade dependency, String[] actorsToShow,
                  String[] actorsToHide, long volumeUpgrade, long fillRateUpgrade, long autoExtractionUpgrade,
                  String nameImage, String aboutTextId, String nameTextId, long price1, long price2, boolean reusable,
                  boolean diamond) {
        this.longDataType = longDataType;
        this.dependency = dependency;
        this.volumeUpgrade = volumeUpgrade;
        this.fillRateUpgrade = fillRateUpgrade;
        this.autoExtractionUpgrade = autoExtractionUpgrade;
        this.nameImage = nameImage;
        this.aboutTextId = aboutTextId;
        this.nameTextId = nameTextId;
        this.actorsToShow = actorsToShow;
        this.actorsToHide = actorsToHide;
        this.price1 = price1;
        this.price2 = price2;
        this.reusable = reusable;
        this.diamond = diamond;
        this.diamondMultiplied = false;
    }

    public long getVolumeUpgrade() {
        return volumeUpgrade;
    }

    public long getFillRateUpgrade() {
        return fillRateUpgrade;
    }

    public long getAutoExtractionUpgrade() {
        return autoExtractionUpgrade;
    }


    /**
     * Reads the stored count under this row's key. isUnlocked calls it on the prerequisite row, so
     * a dependent unlocks as soon as that count becomes positive.
     */
    public long getBuyCount(UserData userData) {
        return userData.getLong(longDataType);
    }

    /**
     * True for the first row of each group, which has no prerequisite. Otherwise, for example,
     * ASTEROID_PIPE stays locked while ASTEROID_BAREL's count is 0 and unlocks at 1. The check
     * does not look further back to ASTEROID_BARREL_PLATFORM or ASTEROID_PUMP.
     */
    @Override
    public boolean isUnlocked(UserData userData) {
        return dependency == null || dependency.getBuyCount(userData) > 0;
    }

    // Each purchase already made raises the price by a factor of 1.2
    @Override
    public long getPrice(UserData userData) {
        // Works in doubles: the long sum of the two prices is multiplied by 1.2 raised to this
        // row's own count, then Math.ceil lifts any fraction before the cast to long and
        // ModelUtils.roundPrice. The literal 1.20f is a float widened to double, slightly above
        // 1.2, so BARREL_BARREL (13 + 27 = 40) gives 40 at count 0 but just over 48 at count 1,
        // which ceil makes 49. diamondMultiplied rows also multiply by getDiamondPrice before the
        // power. The cast clamps any product beyond Long.MAX_VALUE to that value.
        return !diamondMultiplied ? ModelUtils.roundPrice((long) Math.ceil((price1 + price2) * Math.pow(1.20f, userData.getLong(longDataType))))
                : ModelUtils.roundPrice((long) Math.ceil((price1 + price2) * ModelUtils.getDiamondPrice(userData) *
                Math.pow(1.20f, userData.getLong(longDataType))));
    }

    @Override
    public long getBasePrice(UserData userData) {
        // Same as getPrice with the count taken as zero: the plain sum, or the sum times
        // ModelUtils.getDiamondPrice for diamondMultiplied rows, then rounded. MOON_OWNER, for
        // example, always yields roundPrice(4000000000), whatever its count.
        return !diamondMultiplied ? ModelUtils.roundPrice((long) Math.ceil(price1 + price2))
                : ModelUtils.roundPrice((long) Math.ceil((price1 + price2) *
                ModelUtils.getDiamondPrice(userData)));
    }

    @Override
    public String getAboutTextId() {
        return aboutTextId;
    }

    @Override
    public String getNameTextId() {
        return nameTextId;
    }

    public String[] getActorsToShow() {
        // Returns the enum's own array rather than a copy, so a change a caller makes to it is
        // seen by every later caller. The result may be null.
        return actorsToShow;
    }

    public String[] getActorsToHide() {
        // Null for every row except the four built with the actorsToHide constructor.
        return actorsToHide;
    }


    @Override
    public String getNameImage() {
        return nameImage;
    }

    @Override
    public LongData.Type getLongDataType() {
        return longDataType;
    }

    /**
     * Returns the same stored value as getBuyCount.
     */
    public long getUpgradesCount(UserData userData) {
        return userData.getLong(longDataType);
    }

    @Override
    public boolean isReusable() {
        return reusable;
    }

    @Override
    public String getBonusAboutText(StringAssistant stringAssistant) {
        // Builds up to three parts in the fixed order fill rate, volume, auto-extraction. Each
        // part is a localized label from stringAssistant, then " +" and the amount from
        // TextUtils.getRoundedNumberString. Zero or negative amounts are skipped, so every island
        // row yields an empty string. For BARREL_STATION (volume 1500, fill rate 7), the result is
        // the upgrade_fill_rate text with the rounded 7 and a newline, then the upgrade_volume
        // text with the rounded 1500 and a newline.
        StringBuilder sb = new StringBuilder();
        if (fillRateUpgrade > 0) {
            sb.append(stringAssistant.getString("upgrade_fill_rate"));
            sb.append(" +" + TextUtils.getRoundedNumberString(fillRateUpgrade) +
                    "\n");
        }

        if (volumeUpgrade > 0) {
            sb.append(stringAssistant.getString("upgrade_volume"));
            sb.append(" +" + TextUtils.getRoundedNumberString(volumeUpgrade) +
                    "\n");
        }

        // Unlike the two parts above, this one ends with two spaces rather than a newline, so when
        // it is present the returned string ends in those spaces.
        if (autoExtractionUpgrade > 0) {
            sb.append(stringAssistant.getString("upgrade_auto_extraction"));
            sb.append(" +" + TextUtils.getRoundedNumberString(autoExtractionUpgrade) +
                    "  ");
        }

        return sb.toString();
    }

    @Override
    public boolean isDiamond() {
        return diamond;
    }
}
