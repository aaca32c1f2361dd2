package viewmodels

/** What a picture or video input hands its chosen file to (the upload view model's UploadLauncher): the uploaded file's url, or null. */
interface InputValidator {
    /**
     * Suspends for the upload; null means the upload gave no url.
     */
    suspend fun launch(filePath: String): String?
}
