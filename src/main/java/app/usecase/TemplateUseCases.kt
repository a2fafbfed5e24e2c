package app.usecase

import app.remote.TemplateRepository

/** The template use cases (templates, avatar styles, the local template cache); [kind] tells them apart. */
class TemplateUseCases(val repository: TemplateRepository, val kind: Int)

typealias TemplateFetchUseCase = TemplateUseCases
