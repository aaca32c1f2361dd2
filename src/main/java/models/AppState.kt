package models

/** The app's state singleton in its Koin module (com.sankuai.alvevex.ModelBeanFactory kind 0). */
class AppState
