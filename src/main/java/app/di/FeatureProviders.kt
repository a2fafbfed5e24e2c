/*
 * Builds view models on demand: get() switches on switchId, fetches repositories, DAO holders and
 * data sources from component.module, wraps them in use-case objects and hands those to the view
 * model's constructor. Every use case gets its holder through its own get() call, so whether they
 * share one repository depends on how those providers cache. The kind argument picks which variant
 * a use-case class performs, and the same class appears with different kind values inside one view
 * model. Branch 3 also reads the HTTP client from the outer module rather than from
 * component.module. Unknown ids throw AssertionError.
 */
package app.di

import okhttp3.OkHttpClient
import javax.inject.Provider
import app.adapters.MultiCallbackAdapter
import app.common.LoadHomeDataUseCase
import app.generation.FaceSwapViewModel
import app.generation.FaceSwapViewModel2
import app.generation.GalleryViewModel
import app.generation.HomeViewModel
import app.generation.MediaDbViewModel
import app.generation.UserUploadsViewModel
import app.media.handler.PremiumDialogBinding
import app.remote.AppContextHolder
import app.remote.ContextHolder
import app.remote.EventSender as RemoteDataSource
import app.remote.RemoteFileRepository
import app.remote.TemplateRepository
import app.remote.UserDaoHolder
import app.remote.UserDaoHolder2
import app.timing.ActivityTimer
import app.usecase.EnhancedUseCases
import app.usecase.FaceEditUseCase
import app.usecase.FaceGenerationUseCase
import app.usecase.ImageUseCases
import app.usecase.StorageUrlUseCase
import app.usecase.TemplateFetchUseCase
import app.usecase.TemplateUseCases
import app.usecase.UploadUrlUseCase
import app.usecase.UserDaoUseCases
import app.usecase.VideoUseCases
import app.wrap.ObjectWrapper
import com.gardevex.funswap.presentation.viewmodel.StorageUrlViewModel

/** Creates the view model selected by [switchId]. */
class FeatureProviders(
    private val module: InterceptorChain,
    private val component: ModuleHolder,
    private val switchId: Int,
) : Provider<Any> {
    /**
     * Within a branch, the use cases depend only on the fetched holders and never on each other,
     * so their construction order matters only in that all must exist before the final constructor
     * call.
     */
    override fun get(): Any {
        return when (this.switchId) {
            0 -> {
                // LoadHomeDataUseCase takes any of several holders through a parameter named for a
                // DAO; branches 1, 5 and 6 reuse it over UserDaoHolder2, ContextHolder and
                // UserDaoHolder.
                val appContextHolder = this.component.module.appContextHolder.get() as AppContextHolder
                HomeViewModel(
                    loadHomeDataUseCase = LoadHomeDataUseCase(
                        homeDetailsDao = appContextHolder
                    )
                )
            }

            1 -> {
                // TemplateUseCases with kind 1 fills getTemplatesFromDbUseCase and kind 0 fills
                // getAvatarTemplatesFromDbUseCase, so swapping the kinds swaps the two lists.
                val templateRepository = this.component.module.templateRepository.get() as TemplateRepository
                val templateUseCases = TemplateUseCases(
                    repository = templateRepository,
                    kind = 1
                )
                val componentModule = this.component.module
                val templateRepoTemp = componentModule.templateRepository.get() as TemplateRepository
                val templateUseCasesTemp = TemplateUseCases(
                    repository = templateRepoTemp,
                    kind = 0
                )
                // Ten objects below each fetch UserDaoHolder2 separately; each is a class plus a
                // kind, e.g. ImageUseCases kind 1 feeds getImagesFromDbUseCase while kind 0 feeds
                // deleteVideosFromDbUseCase.
                val daoHolder1 = componentModule.userDaoHolder2.get() as UserDaoHolder2
                val imageUseCases = ImageUseCases(
                    userDao = daoHolder1,
                    kind = 1
                )
                val daoHolder2 = componentModule.userDaoHolder2.get() as UserDaoHolder2
                val videoUseCases = VideoUseCases(
                    userDao = daoHolder2,
                    kind = 1
                )
                val daoHolder3 = componentModule.userDaoHolder2.get() as UserDaoHolder2
                val loadHomeDataUseCase = LoadHomeDataUseCase(
                    homeDetailsDao = daoHolder3
                )
                val daoHolder4 = componentModule.userDaoHolder2.get() as UserDaoHolder2
                val imageUseCasesTemp = ImageUseCases(
                    userDao = daoHolder4,
                    kind = 0
                )
                val daoHolder5 = componentModule.userDaoHolder2.get() as UserDaoHolder2
                val userDaoUseCases = UserDaoUseCases(
                    userDao = daoHolder5,
                    kind = 0
                )
                val daoHolder6 = componentModule.userDaoHolder2.get() as UserDaoHolder2
                val enhancedUseCases = EnhancedUseCases(
                    userDao = daoHolder6,
                    kind = 0
                )
                val daoHolder7 = componentModule.userDaoHolder2.get() as UserDaoHolder2
                val videoUseCasesTemp = VideoUseCases(
                    userDao = daoHolder7,
                    kind = 0
                )
                // ActivityTimer is built here with a userDao argument, whereas branch 4 builds it
                // with a repository.
                val daoHolder8 = componentModule.userDaoHolder2.get() as UserDaoHolder2
                val activityTimerTemp = ActivityTimer(
                    userDao = daoHolder8
                )
                val daoHolder9 = componentModule.userDaoHolder2.get() as UserDaoHolder2
                val userDaoUseCasesTemp = UserDaoUseCases(
                    userDao = daoHolder9,
                    kind = 1
                )
                val daoHolder10 = componentModule.userDaoHolder2.get() as UserDaoHolder2
                val enhancedUseCasesTemp = EnhancedUseCases(
                    userDao = daoHolder10,
                    kind = 1
                )
                // Arguments are matched by parameter name, so this call alone decides which object
                // serves which operation; for example insertImagesIntoDbUseCase receives the
                // ActivityTimer over daoHolder8, and updateImageInDbUseCase receives
                // EnhancedUseCases kind 1.
                MediaDbViewModel(
                    getTemplatesFromDbUseCase = templateUseCases,
                    getAvatarTemplatesFromDbUseCase = templateUseCasesTemp,
                    getImagesFromDbUseCase = imageUseCases,
                    getVideosFromDbUseCase = videoUseCases,
                    deleteImagesFromDbUseCase = loadHomeDataUseCase,
                    deleteVideosFromDbUseCase = imageUseCasesTemp,
                    checkSavedImagesUseCase = userDaoUseCases,
                    checkEnhancedImageUseCase = enhancedUseCases,
                    getImagesByPathUseCase = videoUseCasesTemp,
                    insertImagesIntoDbUseCase = activityTimerTemp,
                    insertVideosIntoDbUseCase = userDaoUseCasesTemp,
                    updateImageInDbUseCase = enhancedUseCasesTemp
                )
            }

            2 -> {
                // Both use cases wrap a separately fetched RemoteFileRepository; the
                // StorageUrlUseCase fills storageUrlUseCase and the UploadUrlUseCase fills
                // bunnyUrlUseCase.
                val remoteFileRepository = this.component.module.remoteFileRepository.get() as RemoteFileRepository
                val storageUrlUseCase = StorageUrlUseCase(
                    uploadService = remoteFileRepository
                )
                val remoteFileRepositoryTemp = this.component.module.remoteFileRepository.get() as RemoteFileRepository
                val uploadUrlUseCase = UploadUrlUseCase(
                    uploadService = remoteFileRepositoryTemp
                )
                StorageUrlViewModel(
                    storageUrlUseCase = storageUrlUseCase,
                    bunnyUrlUseCase = uploadUrlUseCase
                )
            }

            3 -> {
                // Five face use cases come from the remote data source with kinds 2, 1, 0, 1 and 0
                // across FaceEditUseCase and FaceGenerationUseCase, while swapFaceUseCase instead
                // receives a PremiumDialogBinding over the same source.
                val remoteDataSource = this.component.module.remoteDataSource.get() as RemoteDataSource
                val premiumDialogBinding = PremiumDialogBinding(
                    dialogTitle = remoteDataSource
                )
                val componentModule2 = this.component.module
                val remoteDataSource2 = componentModule2.remoteDataSource.get() as RemoteDataSource
                // FaceEditUseCase appears three times with kinds 2, 1 and 0, filling
                // swapMultiFaceUseCase, enhanceFaceUseCase and avatarGenerationUseCase in that
                // order.
                val faceEditUseCase = FaceEditUseCase(
                    remoteDataSource = remoteDataSource2,
                    kind = 2
                )
                val remoteDataSource3 = componentModule2.remoteDataSource.get() as RemoteDataSource
                // FaceGenerationUseCase kind 1 fills swapFaceVideoUseCase and kind 0 fills
                // ghibliGenerationUseCase.
                val faceGenUseCase = FaceGenerationUseCase(
                    remoteDataSource = remoteDataSource3,
                    kind = 1
                )
                val remoteDataSource4 = componentModule2.remoteDataSource.get() as RemoteDataSource
                val generateFaceUseCase = FaceGenerationUseCase(
                    remoteDataSource = remoteDataSource4,
                    kind = 0
                )
                val remoteDataSource5 = componentModule2.remoteDataSource.get() as RemoteDataSource
                val magicEyesUseCase = FaceEditUseCase(
                    remoteDataSource = remoteDataSource5,
                    kind = 1
                )
                val remoteDataSource6 = componentModule2.remoteDataSource.get() as RemoteDataSource
                val removeSelfiesUseCase = FaceEditUseCase(
                    remoteDataSource = remoteDataSource6,
                    kind = 0
                )
                // The client is read from the InterceptorChain module, the same field
                // CoreProviders reads for its Retrofit branches, rather than from
                // component.module.
                val okHttpClient = this.module.okHttpClient.get() as OkHttpClient
                FaceSwapViewModel(
                    swapFaceUseCase = premiumDialogBinding,
                    swapMultiFaceUseCase = faceEditUseCase,
                    swapFaceVideoUseCase = faceGenUseCase,
                    ghibliGenerationUseCase = generateFaceUseCase,
                    enhanceFaceUseCase = magicEyesUseCase,
                    avatarGenerationUseCase = removeSelfiesUseCase,
                    okHttpClient = okHttpClient
                )
            }

            4 -> {
                val templateRepository2 = this.component.module.templateRepository.get() as TemplateRepository
                // TemplateFetchUseCase kind 1 feeds getTemplatesUseCase and kind 0 feeds
                // getAvatarTemplatesUseCase, with an ActivityTimer over the repository between
                // them filling getSpecificTemplatesUseCase.
                val getTemplatesUseCase = TemplateFetchUseCase(
                    repository = templateRepository2,
                    kind = 1
                )
                val componentModule3 = this.component.module
                val templateRepoTemp2 = componentModule3.templateRepository.get() as TemplateRepository
                val activityTimerTemp2 = ActivityTimer(
                    repository = templateRepoTemp2
                )
                val templateRepoTemp3 = componentModule3.templateRepository.get() as TemplateRepository
                val templateFetchUseCaseTemp = TemplateFetchUseCase(
                    repository = templateRepoTemp3,
                    kind = 0
                )
                FaceSwapViewModel2(
                    getTemplatesUseCase = getTemplatesUseCase,
                    getSpecificTemplatesUseCase = activityTimerTemp2,
                    getAvatarTemplatesUseCase = templateFetchUseCaseTemp
                )
            }

            5 -> {
                val contextHolder = this.component.module.contextHolder.get() as ContextHolder
                // Gallery images come through the same LoadHomeDataUseCase class, here reading
                // from the ContextHolder.
                GalleryViewModel(
                    getGalleryImagesUseCase = LoadHomeDataUseCase(
                        homeDetailsDao = contextHolder
                    )
                )
            }

            6 -> {
                val userDaoHolder = this.component.module.userDaoHolder.get() as UserDaoHolder
                val loadHomeDataUseCase2 = LoadHomeDataUseCase(
                    homeDetailsDao = userDaoHolder
                )
                val componentModule4 = this.component.module
                val userDaoHolderTemp = componentModule4.userDaoHolder.get() as UserDaoHolder
                // MultiCallbackAdapter and ObjectWrapper receive their holder by property
                // assignment after construction, so each assignment must happen before the object
                // is passed on, or it reaches the view model without its holder.
                val multiCallbackAdapter = MultiCallbackAdapter()
                multiCallbackAdapter.fastCallback = userDaoHolderTemp
                val userDaoHolderTemp2 = componentModule4.userDaoHolder.get() as UserDaoHolder
                val objectWrapper = ObjectWrapper()
                objectWrapper.roomInfoHelper = userDaoHolderTemp2
                val userDaoHolderTemp3 = componentModule4.userDaoHolder.get() as UserDaoHolder
                val premiumDialogBinding2 = PremiumDialogBinding(
                    dialogTitle = userDaoHolderTemp3
                )
                // All four slots are backed by UserDaoHolder instances from separate get() calls,
                // each behind a different wrapper type.
                UserUploadsViewModel(
                    getUserUploadImagesUseCase = loadHomeDataUseCase2,
                    insertUserUploadImagesUseCase = multiCallbackAdapter,
                    updateUserUploadImagesUseCase = objectWrapper,
                    deleteUserUploadImagesUseCase = premiumDialogBinding2
                )
            }
            else -> throw AssertionError(this.switchId)
        }
    }
}
