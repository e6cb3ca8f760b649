package indicators

/** MagicIndicator's indicator that wraps the selected title. */
typealias WrapPagerIndicator = net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
