/*
 * Holds display settings decoded with kotlinx.serialization, where @SerialName maps each
 * differently named input key, such as btnBackgroundColor, onto its Kotlin property, such as
 * primary.
 */
package models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without a default must be present when decoding; _mainBg, _secondBg, name,
 * _buttonColors and _btnTextColor may be absent and then fall back to an empty string or null.
 */
@Serializable
data class DisplayConfiguration(
    val author: Author,
    @SerialName("btn_text")
    val buttonText: String,
    @SerialName("showcase")
    val showcases: List<Showcase>,
    @SerialName("btnBackgroundColor")
    val primary: String,
    @SerialName("btnColor")
    val onPrimary: String,
    val tipsColor: String,
    @SerialName("tabbarColor")
    val tabSelectedColor: String,
    @SerialName("backgroundColor")
    val backgroundColors: List<String>,
    @SerialName("leftShuaColor")
    val topLeftGraffitiColor: String,
    @SerialName("tuyaBackColor")
    val graffitiBackgroundColor: String,
    @SerialName("tuyaFrontColor")
    val graffitiForegroundColor: String,
    @SerialName("videoMaskColor")
    val videoMaskColors: List<String>,
    val recommend: Boolean,
    @SerialName("main_bg")
    val _mainBg: String = "",
    @SerialName("second_bg")
    val _secondBg: String = "",
    val name: String? = "",
    @SerialName("btn_background_color_v2")
    val _buttonColors: List<String>? = null,
    @SerialName("btn_color_v2")
    val _btnTextColor: String = "",
)
